// Thin class under an obfuscated RxJava 1 name (Exceptions): hands on to the served RxJava.
package q8;

import rx.exceptions.Exceptions;

public final class b_2 {
    /** Exceptions.throwIfFatal(error) */
    public static void t(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
