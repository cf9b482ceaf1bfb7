/*
 * Keeps a double value clamped to min..max and maps it linearly to an x position, inset at each
 * end by the thumb radius, a quarter of the view's height. Touches turn x back into a value, round
 * it to a whole number and report it as a long. Changing the range re-clamps the current value, so
 * the range must be set before calling setProgress with a value outside the old range.
 */
package com.AI.photoEditor.removeBg.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.bitmap.LifecycleListener;

/**
 * A slider whose bar is filled from a start point (0, or the range's end nearest to it) to the
 * thumb. Its listener's onStop begins an edit when the thumb is touched, onTick reports each
 * value and onStart ends the edit on release, as the body tools expect.
 */
public class StartPointSeekBar extends View {
    private double min = -50, max = 50, value;
    private LifecycleListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAbsoluteMinMaxValue(double min, double max) {
        this.min = min;
        this.max = max;
        setProgress(value);
    }

    public void setProgress(double progress) {
        value = Math.max(min, Math.min(max, progress));
        invalidate();
    }

    public double getProgress() {
        return value;
    }

    public void setOnSeekBarChangeListener(LifecycleListener listener) {
        this.listener = listener;
    }

    private float toX(double v) {
        float radius = getHeight() / 4f;
        // Example: with width 500 and height 40 the radius is 10; in -50..50 a value of 0 lands at
        // 10 + 480 * 50 / 100 = 250.
        return (float) (radius + (getWidth() - 2 * radius) * (v - min) / (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 10f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        paint.setColor(getResources().getColor(com.AI.photoEditor.removeBg.R.color.mainColor));
        // The fill starts at 0 clamped into the range: for -50..50 it starts at the middle, and
        // for 0..100 at the left end.
        canvas.drawLine(toX(Math.max(min, Math.min(max, 0))), y, toX(value), y, paint);
        canvas.drawCircle(toX(value), y, getHeight() / 4f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 4f;
        // This is the inverse of toX; Math.max avoids dividing by zero or a negative width, and
        // setProgress clamps touches beyond the ends.
        double touched = min + (max - min) * (event.getX() - radius) / Math.max(1f, getWidth() - 2 * radius);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            // Fires before the first onTick, so the listener begins its edit before it receives a
            // value.
            listener.onStop();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setProgress(Math.round(touched));
            if (listener != null) {
                // The value is already clamped and rounded, so the cast to long is exact.
                listener.onTick((long) value);
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onStart();
        }
        // Always true, so the view keeps the whole gesture even without a listener.
        return true;
    }
}
