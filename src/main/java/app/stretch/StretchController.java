package app.stretch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BodyActivity;
import com.AI.photoEditor.removeBg.utils.ScaleImageView;
import com.AI.photoEditor.removeBg.utils.StartPointSeekBar;

import app.ui.Dispatcher;

/**
 * The body screen's height tool: a band of rows, chosen by touch, grows or shrinks with the value
 * bar while the rows above and below move apart or together. The picture sits in sourceBitmap
 * with topStart empty rows above and below it, the room that growing uses up. The slider's
 * listener (app.ui.Dispatcher) cuts the strips on touch, stretches the band on each value and
 * draws the strips back on release.
 */
public class StretchController implements View.OnClickListener, ScaleImageView.OnTouchInterface {
    public final BodyActivity activity;
    public final ScaleImageView zoomView;
    public final Bitmap originalBitmap, sourceBitmap;
    public final Canvas canvas;
    public final View selectionView, selectionBox, previewLayout, panelView;
    public final ImageView topImage, sectionImage, bottomImage;
    public final StartPointSeekBar seekBar;
    public Bitmap topBitmap, sectionBitmap, stretchedBitmap, bottomBitmap;
    public int topStart, sectionStart, sectionHeight, newTopStart, newSectionStart, newSectionHeight;
    public int step, minHeight, progress;
    public float baseY, offsetY;
    public boolean isEditing;

    public StretchController(BodyActivity activity) {
        this.activity = activity;
        zoomView = activity.zoomView;
        originalBitmap = activity.currentBitmap;
        int h = originalBitmap.getHeight();
        topStart = h / 4;
        sourceBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), h + 2 * topStart, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(sourceBitmap);
        canvas.drawBitmap(originalBitmap, 0, topStart, null);
        sectionHeight = h / 3;
        sectionStart = topStart + h / 3;
        minHeight = Math.max(10, h / 20);
        selectionView = activity.findViewById(R.id.iSelection);
        selectionBox = activity.findViewById(R.id.iSelectBox);
        previewLayout = activity.findViewById(R.id.iPreview);
        topImage = activity.findViewById(R.id.ivTop);
        sectionImage = activity.findViewById(R.id.ivSection);
        bottomImage = activity.findViewById(R.id.ivBottom);
        panelView = activity.findViewById(R.id.iConfig);
        seekBar = activity.findViewById(R.id.sbValue);
    }

    public void open() {
        zoomView.setImageBitmap(sourceBitmap);
        zoomView.setOnTouchInterface(this);
        activity.openTool(R.string.height, new Dispatcher(0, this), this);
        // Runs after the picture is fitted, since the overlays follow its scale and place.
        zoomView.post(() -> {
            float[] values = new float[9];
            Matrix matrix = zoomView.getImageMatrix();
            matrix.getValues(values);
            baseY = values[Matrix.MTRANS_Y];
            float scale = zoomView.getCalculatedMinScale();
            previewLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (originalBitmap.getWidth() * scale), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            selectionBox.getLayoutParams().height = (int) (sectionHeight * scale);
            selectionBox.requestLayout();
            placeSelection();
            selectionView.setVisibility(View.VISIBLE);
        });
    }

    private void placeSelection() {
        selectionView.setTranslationY(sectionStart * zoomView.getCalculatedMinScale() + baseY - offsetY);
    }

    /** A touch centres the band on the touched row, within the picture. */
    @Override
    public boolean onImageTouch(MotionEvent event, float x, float y) {
        int pictureEnd = sourceBitmap.getHeight() - topStart;
        sectionStart = Math.max(topStart, Math.min(pictureEnd - sectionHeight, (int) y - sectionHeight / 2));
        placeSelection();
        return true;
    }

    @Override
    public void onClick(View view) {
        selectionView.setVisibility(View.GONE);
        previewLayout.setVisibility(View.GONE);
        if (view.getId() == R.id.iSaved) {
            // The picture without the empty rows that are left above and below it.
            activity.closeTool(Bitmap.createBitmap(sourceBitmap, 0, topStart, sourceBitmap.getWidth(), sourceBitmap.getHeight() - 2 * topStart));
        } else {
            activity.closeTool(null);
        }
    }
}
