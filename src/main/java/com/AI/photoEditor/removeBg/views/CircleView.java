/*
 * Draws a round swatch whose size comes from the view's shorter side: a disc in the fill colour
 * with a ring of the stroke colour around it. Each setter changes one paint and asks for a redraw.
 * The ring width is worked out again on every draw, so the swatch follows any size change.
 */
package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round swatch: a filled circle inside a ring of another colour.
 */
public class CircleView extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is an eighth of the shorter side. For an 80x80 view, ring = 10 and radius = 40.
        float ring = Math.min(getWidth(), getHeight()) / 8f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        strokePaint.setStrokeWidth(ring);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring, fillPaint);
        // A stroke is centred on its path, so radius - ring/2 makes the ring cover radius - ring
        // to radius. In the 80x80 case that is 30 to 40, so the ring meets the edge of the disc
        // and stays inside the view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - ring / 2, strokePaint);
    }
}
