// Stand-in for CGE's native filter library (libCGE, not served): computes the "@selcolor" selective-colour rule in Java.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CGENativeLibrary {
    private static final Pattern COLOUR = Pattern.compile("(\\w+)\\(([^)]*)\\)");

    /**
     * Applies the rule's "@selcolor name(c,m,y,k)" entries, each value in -1..1, and mixes the
     * result with the input by intensity (0 leaves the input as it is).
     */
    public static Bitmap filterImage_MultipleEffects(Bitmap bitmap, String rule, float intensity) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        if (rule != null && rule.contains("@selcolor")) {
            Matcher m = COLOUR.matcher(rule.substring(rule.indexOf("@selcolor") + 9));
            while (m.find()) {
                String[] v = m.group(2).split(",");
                if (v.length < 4) {
                    continue;
                }
                float[] cmyk = new float[4];
                for (int i = 0; i < 4; i++) {
                    cmyk[i] = Float.parseFloat(v[i].trim());
                }
                selectiveColour(px, m.group(1), cmyk, intensity);
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static void selectiveColour(int[] px, String colour, float[] cmyk, float intensity) {
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            float[] rgb = {((c >> 16) & 255) / 255f, ((c >> 8) & 255) / 255f, (c & 255) / 255f};
            float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
            float min = Math.min(rgb[0], Math.min(rgb[1], rgb[2]));
            float mid = rgb[0] + rgb[1] + rgb[2] - max - min;
            float weight = weight(colour, rgb, max, mid, min);
            if (weight <= 0) {
                continue;
            }
            int out = c & 0xFF000000;
            for (int ch = 0; ch < 3; ch++) {
                float x = rgb[ch];
                // A positive amount adds ink, taking the channel towards 0; a negative one removes
                // ink, taking it towards 1. Black (k) acts on every channel the same way.
                float x1 = x - weight * cmyk[ch] * (cmyk[ch] > 0 ? x : 1 - x);
                float x2 = x1 - weight * cmyk[3] * (cmyk[3] > 0 ? x1 : 1 - x1);
                float mixed = x + (x2 - x) * intensity;
                int value = Math.round(Math.max(0f, Math.min(1f, mixed)) * 255f);
                out |= value << (16 - 8 * ch);
            }
            px[i] = out;
        }
    }

    /** How strongly a pixel belongs to the colour range, 0 to 1. */
    private static float weight(String colour, float[] rgb, float max, float mid, float min) {
        switch (colour) {
            case "red":
                return rgb[0] == max ? max - mid : 0;
            case "green":
                return rgb[1] == max ? max - mid : 0;
            case "blue":
                return rgb[2] == max ? max - mid : 0;
            case "cyan":
                return rgb[0] == min ? mid - min : 0;
            case "magenta":
                return rgb[1] == min ? mid - min : 0;
            case "yellow":
                return rgb[2] == min ? mid - min : 0;
            case "white":
                return min > 0.5f ? (min - 0.5f) * 2 : 0;
            default:
                return 0;
        }
    }
}
