// Stand-in for Fresco's pool options (library internal, obfuscated name).
package c5;

public final class k_2 {
}
