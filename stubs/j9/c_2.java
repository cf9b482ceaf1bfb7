// Stand-in for a Firebase IID constant holder (library internal, obfuscated name).
package j9;

public final class c_2 {
    public static final Object c = new Object();
}
