// Stand-in for appcompat's ActionMode.Callback (library internal, obfuscated name).
package i;

import android.view.MenuItem;

public interface a_2 {
    boolean a(b_2 mode, MenuItem item);

    boolean b(b_2 mode, j.o_2 menu);

    void c(b_2 mode);
}
