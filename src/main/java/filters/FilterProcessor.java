package filters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import app.drawing.ScaledPoint;
import imaging.AssetUtils;

/**
 * The blur screen's layered effects. Each layer softens the picture (x: the larger, the softer),
 * trails it downwards (y: the trail's length), zooms it out from the centre (scaleX, in percent)
 * and brightens it (strength), drawing over the result of the layers before it.
 */
public final class FilterProcessor {

    public static Bitmap process(Bitmap source, ScaledPoint[] layers) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        for (ScaledPoint layer : layers) {
            Bitmap soft = AssetUtils.blur(result, layer.x / 4, null);
            ColorMatrix brighten = new ColorMatrix(new float[]{
                    1, 0, 0, 0, layer.strength,
                    0, 1, 0, 0, layer.strength,
                    0, 0, 1, 0, layer.strength,
                    0, 0, 0, 1, 0});
            paint.setColorFilter(new ColorMatrixColorFilter(brighten));
            int copies = layer.y > 0 ? 4 : 1;
            float zoom = 1 + layer.scaleX / 100;
            for (int i = 0; i < copies; i++) {
                paint.setAlpha(255 / (i + 1));
                canvas.save();
                canvas.scale(zoom, zoom, w / 2f, h / 2f);
                canvas.drawBitmap(soft, 0, layer.y * i / copies, paint);
                canvas.restore();
            }
        }
        return result;
    }
}
