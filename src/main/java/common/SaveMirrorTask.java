/*
 * Three phases share the full and area fields. onPreExecute fills them on the main thread before
 * doInBackground reads them, and onPostExecute publishes the result and closes the screen.
 */
package common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.MirrorActivity;
import com.google.android.play.core.assetpacks.m0_2;

import app.listeners2.MirrorView;

/**
 * Saves the mirror screen: the view is drawn on the main thread, the mirrored area is cut out in
 * the background, and the result goes back through m0_2.o like every other tool.
 */
public final class SaveMirrorTask extends AsyncTask<Void, Void, Bitmap> {
    public final MirrorActivity activity;
    private Bitmap full;
    private Rect area;

    public SaveMirrorTask(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        MirrorView view = activity.mirrorView;
        // createBitmap throws IllegalArgumentException if the view is not laid out yet, because
        // its width or height is then zero.
        full = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(full));
        area = new Rect();
        // The mirror's float area is rounded to whole pixels. Clipping then keeps it inside the
        // snapshot: for example, (-3,10,1083,900) on a 1080×1920 snapshot becomes (0,10,1080,900).
        view.mirrors[view.mirrorMode].rectTotalArea.round(area);
        area.intersect(0, 0, full.getWidth(), full.getHeight());
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // With an empty area the whole snapshot is returned uncropped.
        if (area.isEmpty()) {
            return full;
        }
        return Bitmap.createBitmap(full, area.left, area.top, area.width(), area.height());
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        m0_2.o = bitmap;
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtra("done", "done");
        activity.setResult(MirrorActivity.RESULT_OK, intent);
        // When opened from home there is no caller waiting for the result, so the editor is
        // started directly.
        if (activity.fromHome) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
