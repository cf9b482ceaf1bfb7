// Thin class under an obfuscated RxAndroid 1 name (AndroidSchedulers): hands on to the served RxAndroid.
package qb;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    // The shared instance.
    public static final AtomicReference b = new AtomicReference();
    // The main-thread scheduler.
    public final d_2 a = new d_2();
}
