// Stand-in for a Fresco drawee constant (obfuscated name; not served here).
package w4;

public final class b_2 {
    public static final int a = 0;
}
