/*
 * Draws a divider along the bottom of every visible row of a RecyclerView, spanning the list's
 * width inside its left and right padding, in a colour read once from resources.
 */
package ui.backdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;

/**
 * A one-pixel divider under each row of the picker's folder list.
 */
public final class FolderItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();

    public FolderItemDecoration(Context context) {
        paint.setColor(context.getResources().getColor(R.color.lineColorDark));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float bottom = child.getBottom();
            // The rect runs from bottom - 1 to bottom, so it covers the row's last pixel line, and
            // onDrawOver paints it above the row content.
            canvas.drawRect(parent.getPaddingLeft(), bottom - 1, parent.getWidth() - parent.getPaddingRight(), bottom, paint);
        }
    }
}
