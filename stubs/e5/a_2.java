// Stand-in for Fresco's systrace hooks (obfuscated name; Fresco is not served here): nothing is traced.
package e5;

public final class a_2 {
    public static void d() {
    }
}
