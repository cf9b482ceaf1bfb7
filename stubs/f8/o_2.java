// Stand-in for Play Core's AppUpdateOptions (obfuscated name; not served here).
package f8;

public final class o_2 {
    public static o_2 a() {
        return new o_2();
    }
}
