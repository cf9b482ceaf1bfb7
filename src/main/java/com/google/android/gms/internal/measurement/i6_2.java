package com.google.android.gms.internal.measurement;

import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;

/**
 * Small helpers shared by several screens (under a library-looking name): string building and a lerp.
 */
public class i6_2 {

    /** Linear interpolation from {@code from} towards {@code to}, offset by {@code base}. */
    public static float a(float to, float from, float t, float base) {
        return (to - from) * t + base;
    }

    public static String h(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the bar's value divided by {@code divisor}, then the separator. */
    public static void m(TwoLineSeekBar seekBar, float divisor, StringBuilder builder, String separator) {
        builder.append(seekBar.getValue() / divisor);
        builder.append(separator);
    }

    public static String b(TwoLineSeekBar seekBar, float divisor, StringBuilder builder, String separator) {
        m(seekBar, divisor, builder, separator);
        return builder.toString();
    }
}
