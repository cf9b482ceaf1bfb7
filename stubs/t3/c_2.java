// Stand-in for Glide's GlideExecutor.
package t3;

import java.util.concurrent.ExecutorService;

public class c_2 {
    public final ExecutorService a;

    public c_2(ExecutorService a) {
        this.a = a;
    }
}
