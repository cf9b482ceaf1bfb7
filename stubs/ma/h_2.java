// Kotlin's Unit under an obfuscated name (library internal): hands on to kotlin.Unit.
package ma;

public final class h_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
