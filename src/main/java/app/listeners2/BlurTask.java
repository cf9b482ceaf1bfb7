/*
 * An AsyncTask for BlurActivity whose background work only posts an androidx.activity.e_2 runnable
 * to the UI thread, with code 17, 18 or 19 chosen by kind.
 */
package app.listeners2;

import android.app.Activity;
import android.os.AsyncTask;

import com.AI.photoEditor.removeBg.activities.BlurActivity;

public final class BlurTask extends AsyncTask {
    public int kind;
    public final BlurActivity activity;

    public BlurTask(BlurActivity blurActivity, int i) {
        this.kind = i;
        this.activity = blurActivity;
    }

    /**
     * Kind 0 posts code 17, kind 1 posts 18, and any other kind posts 19.
     */
    public final void postUiUpdate() {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                activity.runOnUiThread(new androidx.activity.e_2(17, this));
                return;
            case 1:
                activity.runOnUiThread(new androidx.activity.e_2(18, this));
                return;
            default:
                activity.runOnUiThread(new androidx.activity.e_2(19, this));
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        // The background thread only posts the runnable and returns null at once, so the task ends
        // without waiting for that UI work.
        postUiUpdate();
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.kind) {
            case 2:
                // Only kind 2 requests garbage collection before the task starts.
                Runtime.getRuntime().gc();
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * The third argument is ignored and the kind collapses to 0 or 1, so this constructor never
     * makes kind 2; for example, i = 5 yields kind 0.
     */
    public BlurTask(BlurActivity blurActivity, int i, int i1) {
        this(blurActivity, i != 1 ? 0 : 1);
    }
}
