// Stand-in for the menu builder callback of a Material NavigationView (library internal).
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuPrepared(MenuModel menu);
}
