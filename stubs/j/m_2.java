// Stand-in for appcompat's MenuBuilder.Callback.
package j;

import android.view.MenuItem;

public interface m_2 {
    void q(o_2 menu);

    boolean r(o_2 menu, MenuItem menuItem);
}
