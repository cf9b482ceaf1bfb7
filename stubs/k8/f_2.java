// Stand-in for Play Core's service connection (obfuscated name; not served here): requests run at once.
package k8;

public final class f_2 {
    public void b(Runnable request, n8.g_2 taskSource) {
        request.run();
    }
}
