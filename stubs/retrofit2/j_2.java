// Stand-in for Retrofit's Converter (obfuscated name): g converts one value.
package retrofit2;

public interface j_2 {
    Object g(Object value);
}
