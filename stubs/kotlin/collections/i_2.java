// Thin class under an obfuscated Kotlin stdlib name (collection helpers): hands on to kotlin.collections.CollectionsKt.
package kotlin.collections;

public final class i_2 {
    /** collectionSizeOrDefault(iterable, 10) */
    public static int J(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
