/*
 * Applies the selected glitch effect and resets both sliders to 1.0 once an ad closes or fails to
 * show, so the effect is applied either way. Only a dismissal sets adShown. Bitmap results are
 * passed to BitmapUiRunnable mode 3 on the main thread.
 */
package app.listeners2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import app.listeners.BitmapResultListener;
import app.ui.BitmapUiRunnable;
import com.AI.photoEditor.removeBg.activities.GlitchActivity;
import ui.backdrop.AdDismissListener;
import ui.backdrop.AdErrorListener;

public final class GlitchAdListener implements AdDismissListener, AdErrorListener, BitmapResultListener {

    public final GlitchActivity activity;

    public GlitchAdListener(GlitchActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        GlitchActivity a = activity;
        Log.d("ContentValues", "onAdDismiss");
        a.applyEffect(a.selectedPosition);
        a.seekBarX.setValue(1.0F);
        a.seekBarY.setValue(1.0F);
        // The error path does the same work but leaves this flag as it was.
        a.adShown = true;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Activity a = activity;
        // runOnUiThread runs the task at once if already on the main thread and queues it
        // otherwise, so the view update always happens there.
        a.runOnUiThread(new BitmapUiRunnable(a, 3, bitmap));
    }

    @Override
    public final void onAdError() {
        GlitchActivity a = activity;
        Log.d("ContentValues", "onAdError");
        a.applyEffect(a.selectedPosition);
        a.seekBarX.setValue(1.0F);
        a.seekBarY.setValue(1.0F);
    }
}
