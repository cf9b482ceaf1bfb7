package com.AI.photoEditor.removeBg.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose picture is placed by its image matrix, which animators move.
 */
public class ScaleImage extends AppCompatImageView {
    public ScaleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }
}
