// Stand-in for a merged library internal (obfuscated name): Tink's key base type, with Fresco's "initialized" flag.
package u4;

public abstract class a_2 {
    public static boolean a;
}
