package eraser;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;

/**
 * Repeats the last auto erase at the canvas's current threshold, off the main thread, and puts
 * the new mask in place of the old one.
 */
public class MaskProcessTask extends AsyncTask<Void, Void, Bitmap> {
    private final EraseCanvasView view;
    private final Object input;
    private final Bitmap source;
    private final int threshold;

    public MaskProcessTask(EraseCanvasView view, Object input, int kind) {
        this.view = view;
        this.input = input;
        this.source = view.maskSource;
        this.threshold = view.getThreshold();
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (!(input instanceof PointF) || source == null) {
            return null;
        }
        return EraseCanvasView.computeMask(source, (PointF) input, threshold);
    }

    @Override
    protected void onPostExecute(Bitmap mask) {
        if (mask == null) {
            view.isProcessing = false;
        } else {
            view.replaceAutoMask(mask);
        }
    }
}
