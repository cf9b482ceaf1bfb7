// Stand-in for Retrofit's future call adapter result (library internal, obfuscated name): a future of the call's body.
package retrofit2;

import java.util.concurrent.CompletableFuture;

public class g_2 extends CompletableFuture {
    public final z_2 call;

    public g_2(z_2 call) {
        this.call = call;
    }
}
