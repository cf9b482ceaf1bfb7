// Stand-in for appcompat's MenuBuilder.Callback as ActionMenuView holds it.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);

    boolean onMenuItemClick(MenuModel menu, MenuItem item);
}
