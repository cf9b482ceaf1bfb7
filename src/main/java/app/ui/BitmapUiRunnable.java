package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.GlitchActivity;
import com.google.android.play.core.assetpacks.m0_2;

/**
 * Runs on the main thread with a captured frame. Kind 3: the glitch screen's save, which hands the
 * frame on through m0_2.o and returns as the other effect screens do.
 */
public final class BitmapUiRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Bitmap bitmap;

    public BitmapUiRunnable(Activity activity, int kind, Bitmap bitmap) {
        this.activity = activity;
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        GlitchActivity glitchActivity = (GlitchActivity) activity;
        if (bitmap != null) {
            m0_2.o = bitmap;
        }
        Intent intent = new Intent(glitchActivity, EditorActivity.class);
        intent.putExtra("done", "done");
        glitchActivity.setResult(Activity.RESULT_OK, intent);
        if (glitchActivity.fromHome) {
            glitchActivity.startActivity(intent);
        }
        glitchActivity.finish();
    }
}
