package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Image clipped to the largest circle that fits the view.
 */
public class RoundImage extends CornerImage {

    public RoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void buildClip(int width, int height) {
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
    }
}
