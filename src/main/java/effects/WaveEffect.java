package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BodyActivity;
import com.AI.photoEditor.removeBg.utils.ScaleImageView;
import com.AI.photoEditor.removeBg.utils.StartPointSeekBar;

import app.listeners.TaggedCallback;

/**
 * The body screen's enhance, waist and hips tools: the part of the picture under a box, dragged
 * into place by touch, swells or narrows from its middle column outwards as the value bar moves.
 * The slider's listener (app.listeners.TaggedCallback) builds the mesh under the box on the first
 * value and warps it on each later one, drawing into the shown picture through canvas.
 */
public class WaveEffect implements View.OnClickListener, ScaleImageView.OnTouchInterface {
    public final BodyActivity activity;
    public final ImageView imageView;
    public final View selectionBox, panel;
    public final StartPointSeekBar slider;
    public final Canvas canvas;
    // The shown picture, which canvas draws into.
    public final Bitmap resultBitmap;
    // The picture as it was when the mesh was built.
    public Bitmap sourceBitmap, cropBitmap;
    public boolean meshReady;
    public float[] verts, velocities;
    public final float[] matrixValues = new float[9];
    public int meshWidth, meshHeight, meshSize, cropX, cropY;
    public final int columns = 10, maxRows = 20;
    public long lastTime;
    private float lastX, lastY;

    public WaveEffect(BodyActivity activity) {
        this.activity = activity;
        imageView = activity.zoomView;
        selectionBox = activity.findViewById(R.id.iBox);
        panel = activity.findViewById(R.id.iConfig);
        slider = activity.findViewById(R.id.sbValue);
        sourceBitmap = activity.currentBitmap;
        resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(resultBitmap);
    }

    /** titleRes names the tool, and heightShare places the box that far down the picture. */
    public void open(int titleRes, float heightShare) {
        imageView.setImageBitmap(resultBitmap);
        activity.zoomView.setOnTouchInterface(this);
        activity.openTool(titleRes, new TaggedCallback(0, this), this);
        selectionBox.setVisibility(View.VISIBLE);
        // The box's size is fixed by the layout; it is centred on the chosen part of the picture.
        imageView.post(() -> {
            imageView.getImageMatrix().getValues(matrixValues);
            selectionBox.setTranslationX(matrixValues[2] + resultBitmap.getWidth() * matrixValues[0] / 2 - selectionBox.getLayoutParams().width / 2f);
            selectionBox.setTranslationY(matrixValues[5] + resultBitmap.getHeight() * matrixValues[4] * heightShare - selectionBox.getLayoutParams().height / 2f);
        });
    }

    /** Dragging moves the box; the next value then warps the picture as it is now, under it. */
    @Override
    public boolean onImageTouch(MotionEvent event, float x, float y) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            selectionBox.setTranslationX(selectionBox.getTranslationX() + event.getX() - lastX);
            selectionBox.setTranslationY(selectionBox.getTranslationY() + event.getY() - lastY);
            if (meshReady) {
                meshReady = false;
                sourceBitmap = resultBitmap.copy(Bitmap.Config.ARGB_8888, false);
                slider.setProgress(0.0);
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    public void onClick(View view) {
        selectionBox.setVisibility(View.GONE);
        activity.closeTool(view.getId() == R.id.iSaved ? resultBitmap : null);
    }
}
