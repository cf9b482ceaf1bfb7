// Stand-in for Fresco's no-op MemoryTrimmableRegistry (library internal, obfuscated name): the shared instance.
package q4;

public class d_2 implements c_2 {
    public static d_2 a;
}
