/*
 * Decodes an image file from the activity's private files directory into a mutable bitmap on
 * whatever thread runs it, then posts the outcome back to the UI thread. A missing file or a
 * failed decode is reported through CallbackRunner, which passes a null bitmap with the stored
 * width and height. A decoded bitmap is handed to a separate runnable together with this loader.
 */
package app.bitmap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapLoader implements Runnable {

    public final Activity activity;
    public final String filePath;
    public final BitmapCallback callback;
    public final int w;
    public final int h;

    public BitmapLoader(int w, int h, Activity context, BitmapCallback callback, String filePath) {
        this.activity = context;
        this.filePath = filePath;
        this.callback = callback;
        this.w = w;
        this.h = h;
    }

    @Override
    public final void run() {
        Activity context = this.activity;
        String fileName = this.filePath;
        try {
            File file = new File(context.getFilesDir(), fileName);
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Asks for a mutable result; the isMutable check below still copies if the decoder
            // returns an immutable bitmap.
            o.inMutable = true;
            FileInputStream in = new FileInputStream(file);
            Bitmap bm;
            try {
                bm = BitmapFactory.decodeStream(
                        in, null, o);
            } finally {
                // Closing in finally releases the stream even when decoding throws; a close
                // failure is ignored because the decode result is already held.
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            // decodeStream returns null when the bytes cannot be decoded as an image.
            if (bm == null) {
                context.runOnUiThread(new CallbackRunner(this, 0));
                return;
            }
            if (!bm.isMutable()) {
                // Copies into a mutable ARGB_8888 bitmap and recycles the original so its pixel
                // memory is freed at once rather than kept alongside the copy.
                Bitmap mutable = bm.copy(
                        Bitmap.Config.ARGB_8888,
                        true);
                bm.recycle();
                bm = mutable;
            }
            context.runOnUiThread(new androidx.appcompat.widget.j_2(this, 14, bm));
        } catch (FileNotFoundException e) {
            // Code 1 marks a missing file, but CallbackRunner handles it the same way as code 0.
            context.runOnUiThread(new CallbackRunner(this, 1));
            e.printStackTrace();
        }
    }

}
