// Stand-in for appcompat's ToolbarActionBar internals (what e_2 and TaggedCallback read).
package app.ui;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHost {
    public final Toolbar toolbar;
    public Window.Callback windowCallback;

    public ToolbarHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    /** The toolbar's menu. */
    public Menu e0() {
        return toolbar.getMenu();
    }
}
