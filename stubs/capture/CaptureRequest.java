// Stand-in for EZFilter's BitmapOutput (GL read-back; EZFilter is not served): the size and turn of one captured frame.
package capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import render.CaptureCallback;

public class CaptureRequest {
    public boolean hasSize;
    public int width;
    public int height;
    public boolean singleFrame;
    public CaptureCallback callback;
    public int rotation;

    public void reset() {
        rotation = 0;
    }

    /** The frame at the requested size, turned by rotation quarter turns. */
    public Bitmap shape(Bitmap frame) {
        if (frame == null) {
            return null;
        }
        if (hasSize && width > 0 && height > 0) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        if (rotation % 4 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90 * rotation);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
        }
        return frame;
    }
}
