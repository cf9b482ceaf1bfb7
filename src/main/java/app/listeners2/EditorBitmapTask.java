/*
 * Runs bitmap work for EditorActivity on a background thread and applies the outcome on the UI
 * thread. onPreExecute shows the loading state, and doInBackground produces a bitmap or a saved
 * file path depending on type. onPostExecute then either installs the bitmap through applyResult
 * or, for a saved path, opens the share screen, first going through an interstitial ad when
 * neither Constants.isSubactive nor the activity's isPurchased flag is set. For the drawn-bitmap
 * type the GL surface is made transparent before the work starts and made opaque again in
 * applyResult.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import callback.ResultCallback;
import ui.backdrop.AdDismissCallback;
import ui.backdrop.AdManager;

/**
 * Type 0 downscales a bitmap, type 1 saves cachedBitmap and returns its path, and any other type
 * waits for the drawn bitmap. doInBackground runs off the main thread; the pre and post steps run
 * on it.
 */
public final class EditorBitmapTask extends AsyncTask {
    public final EditorActivity activity;
    /**
     * Type 1 returns a String from doInBackground and every other type returns a Bitmap, which is
     * why onPostExecute casts separately in each branch.
     */
    public final int type;

    public EditorBitmapTask(EditorActivity editorActivity, int i) {
        this.type = i;
        this.activity = editorActivity;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.type) {
            case 0: {
                // Only the first parameter is read, and it must be a Bitmap.
                Object[] bitmaps = params;
                Bitmap bitmap = null;
                try {
                    // Downscale so that neither side exceeds 2440 px
                    Bitmap source = (Bitmap) bitmaps[0];
                    float width = source.getWidth();
                    float height = source.getHeight();
                    // For a 4880 x 3660 source the ratios are 2.0 and 1.5, so max is 2.0 and the
                    // scaled result is 2440 x 1830.
                    float max = Math.max(width / 2440.0f, height / 2440.0f);
                    if (max > 1.0f) {
                        source = Bitmap.createScaledBitmap(source, (int) (width / max), (int) (height / max), false);
                    }
                    bitmap = source;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }
            case 1: {
                String path = null;
                try {
                    EditorActivity editorActivity = this.activity;
                    // A timestamp in yyyyMMdd_HHmmss form, formatted with a fixed English locale,
                    // is passed to t_2.F together with cachedBitmap and outputFormat. The absolute
                    // path of the File it returns becomes the result.
                    path = kotlinx.coroutines.t_2.F(editorActivity, editorActivity.cachedBitmap, editorActivity.outputFormat, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return path;
            }
            default: {
                // Request the drawn bitmap and wait until the callback fills the holder
                Bitmap[] holder = {null};
                while (holder[0] == null) {
                    try {
                        this.activity.drawController.requestBitmap(new ResultCallback(1, holder));
                        // The loop polls every 100 ms with no time limit and ends only once the
                        // element is non-null.
                        while (holder[0] == null) {
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                return holder[0];
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.type) {
            case 0:
                applyResult((Bitmap) result);
                return;
            case 1:
                String path = (String) result;
                EditorActivity editorActivity = this.activity;
                // Loading is hidden before any branch runs, including the error toast.
                editorActivity.setLoadingVisible(false);
                if (path == null) {
                    // The literal 1 is Toast.LENGTH_LONG.
                    Toast.makeText(editorActivity.getApplicationContext(), editorActivity.getResources().getString(R.string.Something_went_wrong), 1).show();
                    return;
                }
                if (!Constants.isSubactive && !editorActivity.isPurchased) {
                    // Both EditorAdCallback instances carry the same path, so a dismissal and an
                    // error continue with the same data.
                    EditorAdCallback editorAdCallback = new EditorAdCallback(editorActivity, path);
                    EditorAdCallback errorAdCallback = new EditorAdCallback(editorActivity, path);
                    InterstitialAd interstitialAd = AdManager.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(editorActivity);
                        // The content callback sends the ad's dismissal and error events to the
                        // two EditorAdCallback instances.
                        AdManager.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(editorActivity, editorAdCallback, errorAdCallback));
                        return;
                    } else {
                        // With no ad loaded, a new load is started and the error path runs at once
                        // with the saved path, so the flow continues without an ad.
                        AdManager.loadAd(editorActivity);
                        errorAdCallback.onAdError();
                        return;
                    }
                }
                editorActivity.openShare(path);
                return;
            default:
                applyResult((Bitmap) result);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.type) {
            case 0:
                this.activity.setLoadingVisible(true);
                return;
            case 1:
                this.activity.setLoadingVisible(true);
                return;
            default:
                this.activity.photoEditorView.getGLSurfaceView().setAlpha(0.0f);
                this.activity.setLoadingVisible(true);
                return;
        }
    }

    /**
     * Type 0 only swaps the source and hides loading. Other types also clear stickers and restore
     * the GL view.
     */
    public final void applyResult(Bitmap bitmap) {
        switch (this.type) {
            case 0:
                this.activity.photoEditorView.setImageSource(bitmap);
                this.activity.setLoadingVisible(false);
                this.activity.scheduleRefresh();
                return;
            default:
                this.activity.photoEditorView.setImageSource(bitmap);
                this.activity.photoEditorView.getStickers().clear();
                this.activity.photoEditorView.getGLSurfaceView().setAlpha(1.0f);
                this.activity.setLoadingVisible(false);
                this.activity.scheduleRefresh();
                return;
        }
    }
}
