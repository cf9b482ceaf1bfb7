/*
 * Both jobs read only bitmaps[0]. onPreExecute shows the loading indicator for the save job only,
 * so only that job hides it again. onPostExecute casts the Object result back to the type its mode
 * produced: a Bitmap for mode 0, a path String otherwise.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import ui.backdrop.AdDismissCallback;
import ui.backdrop.AdManager;

/**
 * Two {@code CollageActivity} AsyncTasks behind a mode flag:
 *  - mode 0: scales the bitmap down to at most 1440px and hands it to
 *    {@code collageView}.
 *  - other modes: saves the bitmap to disk, then opens the saved path,
 *    showing an interstitial ad first unless ads are off.
 */
public final class CollageSaveTask extends AsyncTask<Bitmap, Void, Object> {
    public final int mode;
    public final CollageActivity activity;

    public CollageSaveTask(CollageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object doInBackground(Bitmap[] bitmaps) {
        switch (mode) {
            case 0: {
		Bitmap result = null;
		try {
		    Bitmap bitmap = bitmaps[0];
		    float width = bitmap.getWidth();
		    float height = bitmap.getHeight();
		    // The larger ratio decides, so both sides end within 1440 and the aspect ratio is
		    // kept. A 2880x1440 bitmap gives scale 2 and becomes 1440x720, while a 1000x800 bitmap
		    // gives about 0.69 and is kept as is.
		    float scale = Math.max(width / 1440, height / 1440);
		    if (scale > 1) {
			result = Bitmap.createScaledBitmap(bitmap, (int) (width / scale), (int) (height / scale), false);
		    } else {
			result = bitmap;
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
		// On any exception, result stays null and onPostExecute passes that null to collageView.
		return result;
            }
            default: {
		    Bitmap bitmap = bitmaps[0];
		// Redraws the input into a fresh ARGB_8888 bitmap of the same size and then recycles the
		// input, so callers must not use the bitmap they passed after execute.
		Bitmap mutable = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(mutable);
		canvas.drawBitmap(bitmap, null, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
		bitmap.recycle();
		String path2 = null;
		try {
		    path2 = kotlinx.coroutines.t_2.F(activity, mutable, activity.saveFormat, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date())).getAbsolutePath();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		// This is null when writing failed, which onPostExecute reports with a toast.
		return path2;
            }
        }
    }

    @Override
    public void onPreExecute() {
        if (mode != 0) {
            activity.setLoadingVisible(true);
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (mode) {
            case 0:
		activity.collageView.setBitmap((Bitmap) result);
		break;
            default: {
		activity.setLoadingVisible(false);
		String path = (String) result;
		if (path == null) {
		    Toast.makeText(activity, "Could not save the image", Toast.LENGTH_SHORT).show();
		    return;
		}
		// When isSubactive or isPurchased is set, the saved path opens directly without an ad.
		if (Constants.isSubactive || activity.isPurchased) {
		    activity.openShare(path);
		} else {
		    CollageAdListener2 fallback1 = new CollageAdListener2(activity, path);
		    CollageAdListener2 fallback2 = new CollageAdListener2(activity, path);
		    InterstitialAd interstitialAd = AdManager.interstitialAd;
		    // The dismiss callback is set right after show. With no ad ready, a new ad is
		    // requested and fallback2's error callback runs at once instead of waiting.
		    if (interstitialAd != null) {
			interstitialAd.show(activity);
			AdManager.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(activity, fallback1, fallback2));
		    } else {
			AdManager.loadInterstitialAd(activity);
			fallback2.onAdError();
		    }
		}
            }
            break;
        }
    }
}
