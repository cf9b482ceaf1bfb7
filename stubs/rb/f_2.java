// Thin class under an obfuscated RxJava 1 name (OnErrorFailedException): hands on to the served RxJava.
package rb;

import rx.exceptions.OnErrorFailedException;

public final class f_2 extends OnErrorFailedException {
    public f_2(String message, Throwable cause) {
        super(message, cause);
    }
}
