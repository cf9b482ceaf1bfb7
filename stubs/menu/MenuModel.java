// Stand-in for appcompat's MenuBuilder as ActionMenuView's callback types it.
package menu;

import android.content.Context;

public class MenuModel extends j.o_2 {
    public MenuModel(Context context) {
        super(context);
    }
}
