// Stand-in for a Play services measurement flag supplier (library internal, obfuscated name): answers its flag's value.
package a7;

public interface m2_2 {
    Object zza_2();
}
