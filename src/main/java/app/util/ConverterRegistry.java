/*
 * Holds one shared default converter built at class load, plus per-instance callbacks and an
 * AtomicReference for the current value, which starts empty.
 */
package app.util;

import com.google.android.gms.internal.ads.gr1;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import q3.c0_2;
import q3.n_2;

public final class ConverterRegistry {
    public static final c0_2 defaultConverter;
    public final p.b_2 callbacks = new p.b_2();
    public final AtomicReference currentValue = new AtomicReference();

    static {
        final Class cls = Object.class;
        // Object fills all three type slots, with a single n_2 entry and an empty list.
        defaultConverter = new c0_2(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(
                        new n_2(cls, cls, cls, Collections.emptyList(), new gr1(), null)), null);
    }
}
