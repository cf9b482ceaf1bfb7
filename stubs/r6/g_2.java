// Stand-in for RxJava 1's plugin error handler (obfuscated name): errors after unsubscription are dropped.
package r6;

public final class g_2 {
    public static void d() {
    }
}
