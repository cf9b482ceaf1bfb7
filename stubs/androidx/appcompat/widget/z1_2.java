// Stand-in for appcompat's DropDownListView (e_2 case 3).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

public class z1_2 extends ListView {
    public Object l;

    public z1_2(Context context) {
        super(context);
    }

    /**
     * Only calls super; appcompat's DropDownListView also waits out a pending hover and then
     * updates its selector.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
