// Stand-in for OkHttp's ResponseBody (obfuscated name): a closeable body read as a string.
package okhttp3;

import java.io.Closeable;

public abstract class k0_2 implements Closeable {
    public abstract String i();

    @Override
    public void close() {
    }
}
