// Stand-in for Fresco's no-op cache event listener role (library internal).
package crypto.codec;

public interface ProgressLabels extends ConverterRegistry {
}
