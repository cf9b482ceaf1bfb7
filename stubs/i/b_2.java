// Stand-in for appcompat's ActionMode (library internal, obfuscated name).
package i;

import android.view.MenuInflater;
import android.view.View;

public abstract class b_2 {
    // Title-optional hint.
    public boolean b;

    public abstract void a();

    public abstract View b();

    public abstract j.o_2 c();

    public abstract MenuInflater d();

    public abstract CharSequence e();

    public abstract CharSequence f();

    public abstract void g();

    public abstract boolean h();

    public abstract void i(View view);

    public abstract void j(int resId);

    public abstract void k(CharSequence subtitle);

    public abstract void l(int resId);

    public abstract void m(CharSequence title);

    public void n(boolean titleOptional) {
        b = titleOptional;
    }
}
