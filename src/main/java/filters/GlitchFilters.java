package filters;

import android.content.Context;
import android.graphics.Bitmap;

import com.AI.photoEditor.removeBg.constants.Constants;

import render.FilterRender;

/**
 * The glitch effects of glitch.json. Item index picks the effect: colour channels pulled apart,
 * the picture cut into shifted bands, or both. The X and Y sliders set the shift in image pixels.
 */
public final class GlitchFilters {
    // The render the sliders move; each create replaces it.
    public static GlitchRender current;

    public static FilterRender create(int index, Context context) {
        current = new GlitchRender(index);
        return current;
    }

    /**
     * Takes the slider values in image pixels and stores them relative to the image size, so the
     * shift keeps its proportion on a frame of another size.
     */
    public static void setOffset(int index, int x, int y) {
        GlitchRender render = current;
        if (render == null || render.index != index) {
            return;
        }
        render.offsetX = x / (float) Math.max(1, Constants.imgWidth);
        render.offsetY = y / (float) Math.max(1, Constants.imgHeight);
        if (render.pipeline != null) {
            render.pipeline.requestRender();
        }
    }

    public static final class GlitchRender extends FilterRender {
        public final int index;
        public float offsetX;
        public float offsetY;

        public GlitchRender(int index) {
            this.index = index;
        }

        @Override
        public Bitmap draw(Bitmap frame) {
            int w = frame.getWidth();
            int h = frame.getHeight();
            int dx = Math.round(offsetX * w);
            int dy = Math.round(offsetY * h);
            int[] in = new int[w * h];
            int[] out = new int[w * h];
            frame.getPixels(in, 0, w, 0, 0, w, h);
            boolean split = index % 3 != 2;
            boolean bands = index % 3 != 1;
            int band = Math.max(8, h / 24);
            for (int y = 0; y < h; y++) {
                // Alternate bands slide left and right by the X shift.
                int shift = bands ? ((y / band) % 2 == 0 ? dx : -dx) : 0;
                for (int x = 0; x < w; x++) {
                    int sx = x - shift;
                    if (split) {
                        // Red comes from one side of the shift and blue from the other.
                        int r = in[clamp(y - dy, h) * w + clamp(sx - dx, w)];
                        int g = in[y * w + clamp(sx, w)];
                        int b = in[clamp(y + dy, h) * w + clamp(sx + dx, w)];
                        out[y * w + x] = (g & 0xFF000000) | (r & 0xFF0000) | (g & 0xFF00) | (b & 0xFF);
                    } else {
                        out[y * w + x] = in[clamp(y - (y / band) % 2 * dy, h) * w + clamp(sx, w)];
                    }
                }
            }
            return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
        }

        private static int clamp(int v, int size) {
            return v < 0 ? 0 : (v >= size ? size - 1 : v);
        }
    }
}
