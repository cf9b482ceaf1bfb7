// Stand-in for appcompat's DrawableContainer (e_2 case 2).
package h;

import android.graphics.drawable.Drawable;

public abstract class d_2 extends Drawable {
    /** Steps the enter/exit animation. */
    public abstract void a(boolean schedule);
}
