// Stand-in for the SketchImage library (jitpack, not served) under its obfuscated name: pencil-sketch effects in plain Java.
package androidx.appcompat.widget;

import android.graphics.Bitmap;

import com.google.android.gms.internal.measurement.o3_2;

import imaging.AssetUtils;

public final class x_2 {
    private final Bitmap source;

    /** builder: an o3_2 of kind 11 holding the picture in b. */
    public x_2(o3_2 builder) {
        this.source = (Bitmap) builder.b;
    }

    /**
     * The picture as the given effect type at value 0..100: a greyed base (saturation %), an
     * inverted layer (strength %) blurred (radius %) and colour-dodged onto the base.
     */
    public Bitmap j(int type, int value) {
        int v = Math.max(0, Math.min(100, value));
        switch (type) {
            case 0: return sketch(101 - v, 1, 1);
            case 1: return sketch(101 - v, v, 100);
            case 2: return sketch(100, v, v);
            case 3: return sketch(101 - v, v, 1);
            case 4: return sketch(100, v, 101 - v);
            case 5: return sketch(1, v, 100);
            case 6: return sketch(v, v, v);
            case 7: return sketch(100, v, 1);
            case 8: return sketch(v, v, 1);
            case 9: return sketch(v, 100, 100);
            default: return source;
        }
    }

    private Bitmap sketch(int saturation, int strength, int blur) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] base = new int[width * height];
        source.getPixels(base, 0, width, 0, 0, width, height);
        float s = Math.max(0, Math.min(100, saturation)) / 100f;
        float k = strength / 100f;
        int[] inverted = new int[base.length];
        for (int i = 0; i < base.length; i++) {
            int c = base[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            float lum = 0.213f * r + 0.715f * g + 0.072f * b;
            r = clamp(lum + (r - lum) * s);
            g = clamp(lum + (g - lum) * s);
            b = clamp(lum + (b - lum) * s);
            base[i] = 0xff000000 | r << 16 | g << 8 | b;
            inverted[i] = 0xff000000 | clamp((255 - r) * k) << 16 | clamp((255 - g) * k) << 8 | clamp((255 - b) * k);
        }
        Bitmap layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layer.setPixels(inverted, 0, width, 0, 0, width, height);
        layer = AssetUtils.blur(layer, blur * 25 / 100f, null);
        layer.getPixels(inverted, 0, width, 0, 0, width, height);
        for (int i = 0; i < base.length; i++) {
            int c = base[i], d = inverted[i];
            base[i] = 0xff000000 | dodge((c >> 16) & 0xff, (d >> 16) & 0xff) << 16
                    | dodge((c >> 8) & 0xff, (d >> 8) & 0xff) << 8 | dodge(c & 0xff, d & 0xff);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(base, 0, width, 0, 0, width, height);
        return result;
    }

    private static int dodge(int base, int blend) {
        return blend >= 255 ? 255 : Math.min(255, base * 256 / (256 - blend));
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
