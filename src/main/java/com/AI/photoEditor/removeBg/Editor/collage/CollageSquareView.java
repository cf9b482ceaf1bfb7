/*
 * Draws the cells of one collage layout as filled paths, re-fitting the layout into this view on
 * every draw so that the same layout object can be previewed at whatever size the view gets.
 */
package com.AI.photoEditor.removeBg.Editor.collage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.AI.photoEditor.removeBg.R;

import grid.CollageArea;
import layout.CollageLayout;

/**
 * Square preview of one collage layout: its cells drawn as filled shapes. It takes no touches; the
 * row around it does.
 */
public class CollageSquareView extends View {
    private CollageLayout layout;
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CollageSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cellPaint.setColor(context.getResources().getColor(R.color.itemColorDark));
        setClickable(false);
    }

    public void setCollageLayout(CollageLayout layout) {
        this.layout = layout;
        invalidate();
    }

    public void setCellColor(int color) {
        cellPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both axes gives a height measured under the same constraint
        // as the width, which keeps the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the width is 0 and there is nothing to fit, so drawing is
        // skipped.
        if (layout == null || getWidth() == 0) {
            return;
        }
        // The inset is 4% of the width and is written into the layout on every draw, replacing
        // what it held: on a 200 px view the cells sit inside 8..192, with padding 4 and radian 8.
        float inset = getWidth() * 0.04f;
        layout.padding = inset / 2;
        layout.radian = inset;
        layout.setOuterBounds(new RectF(inset, inset, getWidth() - inset, getHeight() - inset));
        for (CollageArea area : layout.areas) {
            canvas.drawPath(area.getAreaPath(), cellPaint);
        }
    }
}
