// Stand-in for appcompat's SubMenuBuilder (Dispatcher reads its item id).
package j;

import android.content.Context;

public class i0_2 extends o_2 {
    public final Item A;

    public i0_2(Context context, Item item) {
        super(context);
        this.A = item;
    }

    /** The menu item that opened the sub-menu. */
    public static class Item {
        public int a;
    }
}
