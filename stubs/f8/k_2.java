// Stand-in for Play Core's app update service (obfuscated name): there is no Play Store to bind to, so it has no connection.
package f8;

public final class k_2 {
    public static final k8.a_2 e = new k8.a_2("AppUpdateService");
    public k8.f_2 a;
}
