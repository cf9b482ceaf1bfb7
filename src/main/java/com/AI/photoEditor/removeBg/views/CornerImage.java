/*
 * An ImageView whose drawing is clipped to a rounded rectangle. onDraw rebuilds the clip from the
 * current size through buildClip on every pass, so an override of buildClip changes the shape and
 * resizes need no extra handling.
 */
package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to a rectangle with rounded corners.
 */
public class CornerImage extends ImageView {
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public float radius;

    public CornerImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is 8dp in pixels, so it is 16px at density 2.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    // The clip outline for the current size; RoundImage makes it a circle.
    public void buildClip(int width, int height) {
        bounds.set(0, 0, width, height);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        buildClip(getWidth(), getHeight());
        // The clip is pushed between save and restore, so it only limits the image drawn by
        // super.onDraw and is undone before anything else draws.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
