package imaging;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's blur and effect helper, in plain Java so that it runs on any device or host.
 */
public final class AssetUtils {
    /** Effect numbers used by the blur screen. */
    public static final int PIXELATE = 6;
    public static final int MOTION_BLUR = 18;

    /** Gaussian-like blur (three box passes); radius is clamped to 1..25 like the platform blur. */
    public static Bitmap blur(Bitmap bitmap, float radius, Application application) {
        int r = Math.round(Math.max(1f, Math.min(25f, radius)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Three box passes of radius r/2 come close to a Gaussian of radius r.
        int box = Math.max(1, r / 2);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, box, true);
            boxBlur(temp, pixels, width, height, box, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Blur by a slider amount; 0 still blurs a little, as the platform blur has no radius 0. */
    public static Bitmap blurBitmap(Bitmap bitmap, int amount, Application application) {
        return blur(bitmap, amount, application);
    }

    /** A bitmap from the app's assets, or null when it cannot be read. */
    public static Bitmap openAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * PIXELATE (block size) or MOTION_BLUR (x speed, y speed). A strength of 0, or any other
     * effect, gives the picture back unchanged.
     */
    public static Bitmap apply(Bitmap bitmap, int effect, Object... args) {
        int first = args.length > 0 ? ((Number) args[0]).intValue() : 0;
        int second = args.length > 1 ? ((Number) args[1]).intValue() : 0;
        if (effect == PIXELATE && first > 0) {
            return pixelate(bitmap, first);
        }
        if (effect == MOTION_BLUR && (first != 0 || second != 0)) {
            return motionBlur(bitmap, first, second);
        }
        return bitmap;
    }

    static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            long a = 0, red = 0, green = 0, blue = 0;
            // Edges repeat their last pixel.
            for (int i = -radius; i <= radius; i++) {
                int c = in[start + clamp(i, length) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (green / window) << 8 | (int) (blue / window);
                int leaving = in[start + clamp(i - radius, length) * step];
                int entering = in[start + clamp(i + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                green += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                blue += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    /** Each size x size block takes the mean colour of its pixels. */
    static Bitmap pixelate(Bitmap bitmap, int size) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int by = 0; by < height; by += size) {
            for (int bx = 0; bx < width; bx += size) {
                int ex = Math.min(bx + size, width);
                int ey = Math.min(by + size, height);
                long a = 0, red = 0, green = 0, blue = 0;
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int c = pixels[y * width + x];
                        a += c >>> 24;
                        red += (c >> 16) & 0xff;
                        green += (c >> 8) & 0xff;
                        blue += c & 0xff;
                    }
                }
                int n = (ex - bx) * (ey - by);
                int mean = (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (green / n) << 8 | (int) (blue / n);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        pixels[y * width + x] = mean;
                    }
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Each pixel becomes the mean of the pixels behind it along the (x, y) direction of motion. */
    static Bitmap motionBlur(Bitmap bitmap, int xSpeed, int ySpeed) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        int samples = Math.max(Math.abs(xSpeed), Math.abs(ySpeed));
        float dx = xSpeed / (float) samples;
        float dy = ySpeed / (float) samples;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                long a = 0, red = 0, green = 0, blue = 0;
                for (int k = 0; k < samples; k++) {
                    int sx = clamp(Math.round(x - k * dx), width);
                    int sy = clamp(Math.round(y - k * dy), height);
                    int c = pixels[sy * width + sx];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                }
                out[y * width + x] = (int) (a / samples) << 24 | (int) (red / samples) << 16
                        | (int) (green / samples) << 8 | (int) (blue / samples);
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }
}
