/*
 * Click handler that snapshots the pattern screen's canvas into a shared static bitmap and then
 * opens the avatar screen for a result.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.AvatarActivity;
import com.AI.photoEditor.removeBg.activities.PatternActivity;

public final class AvatarOpenListener implements View.OnClickListener {
    public final PatternActivity activity;

    public AvatarOpenListener(PatternActivity patternActivity) {
        this.activity = patternActivity;
    }

    @Override
    public void onClick(View view) {
        PatternActivity patternActivity2 = this.activity;
        Bitmap firstBitmap = patternActivity2.captureView(patternActivity2.canvasLayout);
        if (firstBitmap != null) {
            // Only a successful capture replaces the static field, so a null capture leaves the
            // earlier bitmap in place.
            com.google.android.play.core.assetpacks.m0_2.o = firstBitmap;
        }
        // The result comes back to the pattern activity tagged with request code 900.
        patternActivity2.startActivityForResult(new Intent(patternActivity2, AvatarActivity.class), 900);
    }
}
