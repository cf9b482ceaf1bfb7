// Stand-in for EZFilter's bitmap output callback interface (EZFilter is not served).
package app.listeners;

import android.graphics.Bitmap;

public interface BitmapResultListener {
    void onBitmapReady(Bitmap bitmap);
}
