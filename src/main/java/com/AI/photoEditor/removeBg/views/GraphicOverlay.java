package com.AI.photoEditor.removeBg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A transparent view over the picture of the segmentation screens; they clear it when a run ends.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes whatever is drawn on the overlay. */
    public void clear() {
        postInvalidate();
    }
}
