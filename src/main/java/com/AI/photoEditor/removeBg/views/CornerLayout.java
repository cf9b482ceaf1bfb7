package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A rounded box behind its children: backgroundColor fills it, color fills it inside the stroke
 * (a colour swatch), and the stroke marks the selected item. The adapters set the two colour
 * fields before the row is drawn.
 */
public class CornerLayout extends LinearLayout {
    public int backgroundColor = Color.TRANSPARENT;
    public int color = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private float cornerRadius;
    private final float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CornerLayout(Context context) {
        this(context, null);
    }

    public CornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        strokeWidth = 2 * density;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /** Radius in dp. */
    public void setCornerRadius(int radius) {
        cornerRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float half = strokeWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(color);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.dispatchDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
