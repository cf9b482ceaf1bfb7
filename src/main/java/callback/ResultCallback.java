package callback;

import android.graphics.Bitmap;

/**
 * Receives a rendered bitmap. Kind 1 stores it in slot 0 of a Bitmap[] holder that a waiting task
 * polls.
 */
public final class ResultCallback {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBitmapReady(Bitmap bitmap) {
        ((Bitmap[]) target)[0] = bitmap;
    }
}
