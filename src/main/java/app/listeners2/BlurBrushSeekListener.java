/*
 * Seek-bar listener for BlurActivity that previews brush settings during a drag. Mode 0 draws a
 * 300×300 offset preview into the activity's offsetImage; any other mode resizes the shared
 * brushView and the blurView's brush from the static size seek bar. Starting a drag shows the
 * preview and ending it hides it, and both branches read BlurActivity's static seek bars, not the
 * progress argument.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.AI.photoEditor.removeBg.Editor.BlurView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BlurActivity;

public final class BlurBrushSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 0 selects the offset preview; every other value selects brush sizing.
     */
    public final int mode;
    public final BlurActivity activity;

    public BlurBrushSeekListener(BlurActivity activity, int mode) {

        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (mode) {
            case 0:
                // The copy made with true yields a mutable bitmap, which a Canvas requires.
                Bitmap offsetBitmap1 = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas1 = new Canvas(offsetBitmap1);
                Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                tPaint.setColor(activity.getResources().getColor(R.color.mainColor));
                tPaint.setStrokeWidth(10.0f);
                tPaint.setStyle(Paint.Style.STROKE);
                // Despite its name this is the circle's y centre: offset progress 40 gives y =
                // 110, moving the ring up above the thumbnail drawn at (95, 150).
                int circleSize = 150 - BlurActivity.offsetSeekBar.getProgress();
                canvas1.drawCircle(150, circleSize, 30, tPaint);
                canvas1.drawBitmap(BlurActivity.thumbBitmap, 150 - 55, 150, null);
                activity.offsetImage.setImageBitmap(offsetBitmap1);
                break;
            default:
                BlurActivity.brushView.filled = true;
                ((Paint) BlurActivity.brushView.shapeHolder.b).setAlpha(255);
                // The +10 keeps a minimum size at progress 0, and the int sum is divided as a
                // float: size progress 20 at zoomScale 2 gives (20 + 10) / 2 = 15.
                BlurActivity.brushView.setShapeRadiusRatio((BlurActivity.sizeSeekBar.getProgress() + 10) / BlurActivity.blurView.zoomScale);
                BlurActivity.brushView.invalidate();
                BlurActivity.blurView.brushWidth = (float) (BlurActivity.sizeSeekBar.getProgress() + 10) / BlurActivity.blurView.zoomScale;
                try {
                    // Any exception while setting the stroke is ignored, leaving brushWidth
                    // updated but the paint unchanged.
                    BlurActivity.blurView.blurPaint.setStrokeWidth(BlurActivity.blurView.brushWidth * BlurView.imageScale);
                } catch (Exception e) {
                }
                break;
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

        switch (mode) {
            case 0:
                // The preview is drawn here too, so it appears on touch before any progress
                // change.
                activity.offsetImage.setVisibility(View.VISIBLE);
                Bitmap offsetBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(offsetBitmap);
                Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                tPaint.setColor(activity.getResources().getColor(R.color.mainColor));
                tPaint.setStrokeWidth(10.0f);
                tPaint.setStyle(Paint.Style.STROKE);
                int circleSize = 150 - BlurActivity.offsetSeekBar.getProgress();
                canvas.drawCircle(150, circleSize, 30, tPaint);
                canvas.drawBitmap(BlurActivity.thumbBitmap, 150 - 55, 150, null);
                activity.offsetImage.setImageBitmap(offsetBitmap);
                break;
            default:
                BlurActivity.brushView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

        switch (mode) {
            case 0:
                // INVISIBLE keeps the preview's layout space, whereas the brush view is removed
                // with GONE.
                activity.offsetImage.setVisibility(View.INVISIBLE);
                break;
            default:
                BlurActivity.brushView.setVisibility(View.GONE);
                break;
        }
    }

}
