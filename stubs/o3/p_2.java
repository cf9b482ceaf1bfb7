// Stand-in for a Glide registry factory under an obfuscated name (library internal): what a registry entry keeps for its class.
package o3;

public interface p_2 {
}
