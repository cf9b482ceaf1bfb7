// Stand-in for Fresco's CacheEventListener (library internal): the disk cache config only stores it.
package crypto.codec;

public interface ConverterRegistry {
}
