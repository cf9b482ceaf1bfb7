/*
 * Completes the erase screen's import once the progress dialog closes. pendingFlag chooses between
 * failure and setup. Setup reads the static bitmaps and sizes held by EraseActivity and writes the
 * shared static shader and the activity's view fields. originalBitmap is recycled near the end, so
 * no later code may draw from it.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.gms.internal.consent_sdk.b0_2;
import eraser.EraseCanvasView;

/**
 * Runs when the import dialog closes. On failure shows an error and finishes;
 * otherwise creates {@code editor} and {@code spareImageView} for the loaded
 * {@code originalBitmap}, builds the tiled shader from {@code backgroundBitmap}
 * and mounts both views into {@code mainLayout}.
 */
public final class EraseDismissListener implements DialogInterface.OnDismissListener {
    public final EraseActivity activity;

    public EraseDismissListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A true flag means failure: the screen shows the import error and closes without building
        // any views.
        if (activity.pendingFlag) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
        else {
            Constants.rewid = "";
            Constants.uri = "";
            Constants.bitmapSticker = null;
            activity.editor = new EraseCanvasView(activity);
            activity.spareImageView = new ImageView(activity);
            activity.editor.setImageBitmap(EraseActivity.originalBitmap);

            ImageView imageView = activity.spareImageView;
            Bitmap bitmap_ = EraseActivity.originalBitmap;

            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setAlpha(80);
            int margin = b0_2.f(activity, 42.0F);
            // Both working bitmaps are the image size plus margin on every side, with
            // backgroundBitmap drawn at (margin, margin). For example, a 500x400 image with margin
            // m gives a (500+2m)x(400+2m) canvas.
            final Bitmap bitmap = Bitmap.createBitmap(
                    EraseActivity.bitmapWidth + margin + margin,
                    EraseActivity.bitmapHeight + margin + margin,
                    bitmap_.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(EraseActivity.backgroundBitmap, margin, margin, null);
            // Only this copy gets a translucent green rectangle (alpha 80 of 255) over exactly the
            // image area. This copy becomes the spareImageView preview, and the plain copy below
            // becomes the shader.
            canvas.drawRect(margin, margin,
                    EraseActivity.bitmapWidth + margin,
                    EraseActivity.bitmapHeight + margin,
                    paint);

            final Bitmap bgBitmap = Bitmap.createBitmap(
                    EraseActivity.bitmapWidth + margin + margin,
                    EraseActivity.bitmapHeight + margin + margin,
                    bitmap_.getConfig());
            Canvas bgCanvas = new Canvas(bgBitmap);
            bgCanvas.drawColor(Color.TRANSPARENT);
            bgCanvas.drawBitmap(EraseActivity.backgroundBitmap, margin, margin, null);

            // With REPEAT on both axes, any area the shader covers beyond the bitmap is filled by
            // tiling it.
            EraseActivity.shader = new BitmapShader(b0_2.g(bgBitmap, EraseActivity.screenWidth, EraseActivity.canvasHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            imageView.setImageBitmap(b0_2.g(bitmap, EraseActivity.screenWidth, EraseActivity.canvasHeight));

            activity.editor.invalidate();
            activity.editor.setTouchEnabled(true);
            activity.mainLayout.setOnTouchListener(null);
            // Touch handling moves from mainLayout to editor: the layout's listener is removed,
            // and the editor is enabled and set to MODE 1.
            activity.editor.setMODE(1);

            activity.editor.invalidate();

            // The offset bar stores the editor offset plus 150, the inverse of the progress - 150
            // mapping in EraseSeekBarListener, so offset 0 shows as 150.
            activity.offsetSeekBar.setProgress(activity.editor.getOffset() + 150);
            activity.sizeSeekBar.setProgress(18);
            activity.thresholdSeekBar.setProgress(20);
            // Clearing the layout and resetting its scale to 1 leaves it holding exactly these two
            // views. spareImageView is added first, so it sits below editor.
            activity.mainLayout.removeAllViews();
            activity.mainLayout.setScaleX(1.0f);
            activity.mainLayout.setScaleY(1.0f);

            activity.mainLayout.addView(activity.spareImageView);
            activity.mainLayout.addView(activity.editor);
            activity.editor.invalidate();

            activity.spareImageView.setVisibility(View.GONE);
            // Recycling comes last, after the editor and both previews are built from this bitmap.
            EraseActivity.originalBitmap.recycle();

            activity.editor.setActionListener(new app.listeners.TaggedCallback(18, activity));
        }
    }
}
