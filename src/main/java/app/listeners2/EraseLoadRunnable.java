/*
 * Runnable with three EraseActivity jobs picked by mode. Modes 0 and 1 post a UI-thread task and
 * then sleep 500 ms, which would stall the UI if run on the main thread. Any other mode touches
 * views and shows a dialog, so it needs the main thread.
 */
package app.listeners2;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.google.android.gms.internal.consent_sdk.b0_2;

public final class EraseLoadRunnable implements Runnable {
    public final int mode;
    public final EraseActivity activity;

    public EraseLoadRunnable(EraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
		try { activity.runOnUiThread(new androidx.activity.e_2(26, this)); Thread.sleep(500); } catch (Exception e) { e.printStackTrace(); }
		break;
            case 1:
		try { activity.runOnUiThread(new androidx.activity.e_2(27, this)); Thread.sleep(500); } catch (Exception e) { e.printStackTrace(); }
		break;
            default:
		// Show the tiled background, then import the image behind a progress dialog.
		activity.backgroundView.setImageBitmap(b0_2.h(activity, R.drawable.tbg1, EraseActivity.screenWidth, EraseActivity.canvasHeight));
		// The flag is cleared before the import thread starts; EraseDismissListener reads it once
		// the dialog closes.
		activity.pendingFlag = false;
		Dialog dialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.importing_image), true);
		// The user cannot cancel the dialog, so only a dismiss from code ends it and fires the
		// dismiss listener.
		dialog.setCancelable(false);
		new Thread(new androidx.appcompat.widget.j_2(activity, 13, dialog)).start();
		dialog.setOnDismissListener(new EraseDismissListener(activity));
		break;
        }
    }
}
