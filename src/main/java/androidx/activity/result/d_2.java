package androidx.activity.result;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.AI.photoEditor.removeBg.activities.MirrorActivity;

import app.adapter.ItemAdapter;
import app.adapter.SelectionListener2;

/**
 * R8-merged app class (under a library-looking name), chosen by kind {@code a}:
 * <ul>
 * <li>13: a brush preview shape: d = the circle path, c = its fill, b = its outline;</li>
 * <li>14: the Mirror screen's 2D/3D strip (activity in c, the 2D list in b, the 3D list in d);</li>
 * <li>otherwise: the holder of the activity asking for ad consent (in c).</li>
 * </ul>
 */
public final class d_2 implements SelectionListener2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d_2(int a) {
        this.a = a;
        Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(3f);
        outline.setColor(Color.WHITE);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(Color.argb(110, 255, 255, 255));
        this.b = outline;
        this.c = fill;
        this.d = new Path();
    }

    public d_2(Activity activity) {
        this.a = 0;
        this.b = null;
        this.c = activity;
        this.d = null;
    }

    public d_2(Object c, Object b, Object d, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void select2(int position) {
        if (a != 14) {
            return;
        }
        // 0: 2D mirrors (mode 1), 1: 3D mirrors (mode 2).
        MirrorActivity activity = (MirrorActivity) c;
        ItemAdapter adapter = (ItemAdapter) (position == 0 ? b : d);
        activity.mode = position == 0 ? 1 : 2;
        adapter.clearSelection();
        activity.styleRecyclerView.setAdapter(adapter);
    }
}
