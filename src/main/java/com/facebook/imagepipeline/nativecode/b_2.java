package com.facebook.imagepipeline.nativecode;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters of the tool screens' sliders. The copied crypto code also names this class as a
 * plain parameters type.
 */
public class b_2 {

    /** Brightness: adds value, clamped to [-100, 100], to red, green and blue. */
    public static ColorFilter a(float value) {
        float offset = Math.min(100.0f, Math.max(-100.0f, value));
        return new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Saturation: -100 fades to grey, 0 leaves the colours, 100 doubles their strength. */
    public static ColorFilter b(int value) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1.0f + Math.min(100, Math.max(-100, value)) / 100.0f);
        return new ColorMatrixColorFilter(matrix);
    }
}
