package app.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;

import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.PixActivity;
import com.google.android.play.core.assetpacks.m0_2;

/**
 * Saves the Pix screen: the photo with its shape layer is drawn from the save area, handed on
 * through m0_2.o, and the screen returns as the other effect screens do.
 */
public final class SaveTask extends AsyncTask<Void, Void, Bitmap> {
    public final PixActivity activity;
    public final int kind;
    public Bitmap bitmap;

    public SaveTask(PixActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    protected void onPreExecute() {
        // Views are drawn on the main thread, before the background step.
        bitmap = Bitmap.createBitmap(activity.saveLayout.getWidth(), activity.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        activity.saveLayout.draw(new Canvas(bitmap));
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        m0_2.o = result;
        Intent intent = new Intent(activity, EditorActivity.class);
        intent.putExtra("done", "done");
        activity.setResult(PixActivity.RESULT_OK, intent);
        if (activity.fromHome) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
