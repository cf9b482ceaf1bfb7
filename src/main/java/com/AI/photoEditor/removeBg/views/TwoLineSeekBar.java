/*
 * Draws a grey track, then a coloured line from zero clamped into the range to the thumb, then the
 * thumb itself. Touches map the x position to a whole number in min..max and report only real
 * changes. A GestureDetector catches double taps, which restore the first value ever set and call
 * onReset. The resetting flag then swallows the rest of that gesture until the next finger down.
 */
package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.AI.photoEditor.removeBg.R;

import ui.backdrop.SeekCallback;

/**
 * A two-sided value bar: the line runs from zero (or the nearer end of the range) to the thumb,
 * so negative and positive values read apart. Dragging reports each value; a double tap goes
 * back to the first value that was set and asks the listener to reset.
 */
public class TwoLineSeekBar extends View {
    private int min = 0;
    private int max = 100;
    /**
     * Kept within min..max by setRange, setValue and the touch mapping.
     */
    private float value;
    /**
     * Recorded only by the first setValue call, and setRange does not re-clamp it.
     */
    private float defaultValue;
    private boolean hasDefault;
    // Set by a double tap: the rest of that gesture must not move the value again.
    private boolean resetting;
    private SeekCallback listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final GestureDetector gestures;

    public TwoLineSeekBar(Context context) {
        this(context, null);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        trackPaint.setColor(Color.GRAY);
        trackPaint.setStrokeWidth(2 * density);
        activePaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
        activePaint.setStrokeWidth(4 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetting = true;
                // If nothing was set before, this call records the initial 0, clamped to the
                // range, as the default. setValue never calls onValueChanged, so the listener
                // learns of the reset only through onReset.
                setValue(defaultValue);
                if (listener != null) {
                    listener.onReset();
                }
                return true;
            }
        });
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // The current value is pulled into the new range. For example, 150 becomes 100 for the
        // range 0..100.
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setValue(float value) {
        this.value = Math.max(min, Math.min(max, value));
        if (!hasDefault) {
            hasDefault = true;
            defaultValue = this.value;
        }
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public void setOnSeekChangeListener(SeekCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to three thumb radii, 48px at density 2, unless the spec fixes it.
        int height = resolveSize((int) (thumbRadius * 3), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * The track ends are inset by the thumb radius so the thumb circle fits at either end.
     */
    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float v) {
        // When max equals min, everything maps to the left end instead of dividing by zero. For
        // -100..100 over 0..400px between the ends, 0 maps to 200px from the left end.
        return max == min ? left() : left() + (v - min) / (max - min) * (right() - left());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        // If zero lies outside the range, the active line starts at the nearer end. For 20..80 it
        // starts at 20.
        float zero = Math.max(min, Math.min(max, 0));
        canvas.drawLine(xOf(zero), y, xOf(value), y, activePaint);
        canvas.drawCircle(xOf(value), y, thumbRadius, activePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Double-tap events are consumed by the detector. After a reset, move and up events are
        // swallowed until a new ACTION_DOWN clears the flag.
        if (gestures.onTouchEvent(event) || resetting && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        resetting = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents from taking over the drag. The down event then falls through to
                // the move/up code, so a plain touch also sets the value.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = right() - left();
                float fraction = width <= 0 ? 0 : (event.getX() - left()) / width;
                // Worked example: for -100..100 with 400px between the ends, a touch 300px from
                // the left end gives fraction 0.75 and value -100 + 150 = 50. Touches past either
                // end clamp to min or max.
                float next = Math.round(min + Math.max(0, Math.min(1, fraction)) * (max - min));
                // Moves that round to the same value send nothing to the listener.
                if (next != value) {
                    value = next;
                    invalidate();
                    if (listener != null) {
                        listener.onValueChanged(value);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
