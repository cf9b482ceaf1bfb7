/*
 * Declares the single callback that receives a bitmap together with a width and height.
 */
package app.bitmap;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bmp, int w, int h);
}
