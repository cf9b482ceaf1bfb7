/*
 * Holds two rectangles in view pixels: the picture's on-screen bounds, set by the owning image
 * view, and the crop window, which drags keep inside them. A touch-down picks a corner handle or
 * the window's inside and stores the choice in touched. Each move then offsets or resizes the
 * window by the finger's travel and redraws, and lifting the finger clears the choice. Turning the
 * fixed ratio on or off, and ratio changes while it is fixed, rebuild the window from the bounds
 * and discard the user's window.
 */
package com.AI.photoEditor.removeBg.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the picture: dimmed outside, border, corner handles and optional
 * rule-of-thirds lines. Dragging inside moves it, dragging a corner resizes it, always inside the
 * picture's bounds and, when fixed, at aspectRatioX:aspectRatioY.
 */
public class CropOverlayView extends View {
    public final RectF imageBounds = new RectF();
    public final RectF cropWindow = new RectF();
    public boolean guidelines = true;
    public boolean fixedAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts dp to pixels for line widths, handle length, grab radius and the minimum window
     * size.
     */
    private final float density;
    // -1 none, 0..3 corners (LT, RT, RB, LB), 4 whole window
    private int touched = -1;
    /**
     * Moves use the change since the previous event, not since touch-down.
     */
    private float lastX, lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.argb(170, 255, 255, 255));
        linePaint.setStrokeWidth(density);
    }

    public void setAspectRatioX(int x) {
        // Clamping to at least 1 keeps the ratio division finite and positive.
        aspectRatioX = Math.max(1, x);
        if (fixedAspectRatio) {
            resetCropWindow();
        }
    }

    public void setAspectRatioY(int y) {
        aspectRatioY = Math.max(1, y);
        if (fixedAspectRatio) {
            resetCropWindow();
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        // The window is rebuilt even when the ratio is turned off, so it goes back to the full
        // bounds.
        resetCropWindow();
    }

    /**
     * New picture bounds in view pixels. reset puts the window back over the whole picture (or the
     * largest fixed-ratio part of it); otherwise the window is only kept inside.
     */
    public void setImageBounds(RectF bounds, boolean reset) {
        imageBounds.set(bounds);
        if (reset || cropWindow.isEmpty()) {
            resetCropWindow();
        } else {
            // Clips the old window to the new bounds; RectF.intersect leaves it as it was if the
            // two do not overlap.
            cropWindow.intersect(imageBounds);
            invalidate();
        }
    }

    public void resetCropWindow() {
        cropWindow.set(imageBounds);
        if (fixedAspectRatio && !imageBounds.isEmpty()) {
            // Width leads, and height follows unless it would overflow. Example: 1000x600 bounds
            // at 1:1 give h = 1000 > 600, so h = 600 and w = 600, centred.
            float ratio = (float) aspectRatioX / aspectRatioY;
            float w = imageBounds.width();
            float h = w / ratio;
            if (h > imageBounds.height()) {
                h = imageBounds.height();
                w = h * ratio;
            }
            float cx = imageBounds.centerX();
            float cy = imageBounds.centerY();
            cropWindow.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropWindow.isEmpty()) {
            return;
        }
        RectF c = cropWindow;
        // Four bands surround the window: full-width above and below it, then left and right only
        // between its top and bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), c.top, dimPaint);
        canvas.drawRect(0, c.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, c.top, c.left, c.bottom, dimPaint);
        canvas.drawRect(c.right, c.top, getWidth(), c.bottom, dimPaint);
        if (guidelines) {
            for (int i = 1; i < 3; i++) {
                // i = 1 and 2 give the lines at one third and two thirds.
                float x = c.left + c.width() * i / 3;
                float y = c.top + c.height() * i / 3;
                canvas.drawLine(x, c.top, x, c.bottom, linePaint);
                canvas.drawLine(c.left, y, c.right, y, linePaint);
            }
        }
        borderPaint.setStrokeWidth(2 * density);
        canvas.drawRect(c, borderPaint);
        // corner handles
        float len = 16 * density;
        borderPaint.setStrokeWidth(4 * density);
        // Each row is a corner point plus the x and y directions in which its two handle strokes
        // point inward along the edges.
        float[][] corners = {{c.left, c.top, 1, 1}, {c.right, c.top, -1, 1}, {c.right, c.bottom, -1, -1}, {c.left, c.bottom, 1, -1}};
        for (float[] k : corners) {
            canvas.drawLine(k[0], k[1], k[0] + k[2] * len, k[1], borderPaint);
            canvas.drawLine(k[0], k[1], k[0], k[1] + k[3] * len, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = findTouched(x, y);
                lastX = x;
                lastY = y;
                if (touched >= 0) {
                    // Stops a parent, such as a scrolling container, from taking over the drag
                    // once a handle or the window is grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false for a touch outside the window means this view gets no further
                // events of that gesture.
                return touched >= 0;
            case MotionEvent.ACTION_MOVE:
                if (touched == 4) {
                    // dx is clamped between the room to the left edge and the room to the right
                    // edge. Example: with the window at 100..500 inside bounds 0..600, a drag of
                    // +150 becomes min(100, 150) = 100.
                    float dx = Math.max(imageBounds.left - cropWindow.left, Math.min(imageBounds.right - cropWindow.right, x - lastX));
                    float dy = Math.max(imageBounds.top - cropWindow.top, Math.min(imageBounds.bottom - cropWindow.bottom, y - lastY));
                    cropWindow.offset(dx, dy);
                } else if (touched >= 0) {
                    resizeFromCorner(touched, x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a grab is active.
                return touched >= 0;
        }
    }

    private int findTouched(float x, float y) {
        // A 24dp box around each corner. Corners are tested before the inside, so a touch near a
        // corner resizes instead of moving.
        float radius = 24 * density;
        float[] xs = {cropWindow.left, cropWindow.right, cropWindow.right, cropWindow.left};
        float[] ys = {cropWindow.top, cropWindow.top, cropWindow.bottom, cropWindow.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= radius && Math.abs(y - ys[i]) <= radius) {
                return i;
            }
        }
        return cropWindow.contains(x, y) ? 4 : -1;
    }

    // The opposite corner stays put while the touched one follows the finger.
    private void resizeFromCorner(int corner, float x, float y) {
        boolean right = corner == 1 || corner == 2;
        boolean bottom = corner == 2 || corner == 3;
        // The anchor (ax, ay) is the fixed opposite corner; maxW and maxH are the room from it to
        // the picture's edge in the drag direction.
        float ax = right ? cropWindow.left : cropWindow.right;
        float ay = bottom ? cropWindow.top : cropWindow.bottom;
        float maxW = right ? imageBounds.right - ax : ax - imageBounds.left;
        float maxH = bottom ? imageBounds.bottom - ay : ay - imageBounds.top;
        // The minimum side is 48dp unless less room remains, so min never exceeds maxW or maxH and
        // the clamps below stay ordered.
        float min = Math.min(48 * density, Math.min(maxW, maxH));
        // A finger past the anchor gives a negative extent, which is raised to min so the window
        // never turns inside out.
        float w = Math.max(min, Math.min(maxW, right ? x - ax : ax - x));
        float h = Math.max(min, Math.min(maxH, bottom ? y - ay : ay - y));
        // Width leads and height follows; if the height passes its limit, the width shrinks to
        // match. Example: at 1:1 with maxH 300 and w 350, h = 350 > 300, so h = 300 and w = 300.
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        // The window grows from the anchor toward the dragged corner.
        float left = right ? ax : ax - w;
        float top = bottom ? ay : ay - h;
        cropWindow.set(left, top, left + w, top + h);
    }
}
