// Stand-in for a Kotlin coroutine-context key role (library internal, obfuscated name).
package kotlin.coroutines;

public interface j_2 {
}
