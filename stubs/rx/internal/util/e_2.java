// Thin class under an obfuscated RxJava 1 name (RxRingBuffer): hands on to the served RxJava.
package rx.internal.util;

public final class e_2 {
    /** RxRingBuffer.SIZE */
    public static final int d = RxRingBuffer.SIZE;
}
