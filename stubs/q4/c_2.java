// Stand-in for Fresco's MemoryTrimmableRegistry (library internal, obfuscated name).
package q4;

public interface c_2 {
}
