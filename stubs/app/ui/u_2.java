// Stand-in for appcompat's action-mode callback wrapper (library internal, obfuscated name): hands each call on to the wrapped callback.
package app.ui;

import android.view.MenuItem;

public class u_2 implements i.a_2 {
    public final i.a_2 wrapped;

    public u_2(i.a_2 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean a(i.b_2 mode, MenuItem item) {
        return wrapped.a(mode, item);
    }

    @Override
    public boolean b(i.b_2 mode, j.o_2 menu) {
        return wrapped.b(mode, menu);
    }

    @Override
    public void c(i.b_2 mode) {
        wrapped.c(mode);
    }
}
