package tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BodyActivity;
import com.AI.photoEditor.removeBg.utils.ScaleImageView;
import com.AI.photoEditor.removeBg.utils.StartPointSeekBar;

/**
 * The body screen's refine tool: a finger drag pushes the picture's pixels along with it inside a
 * round brush. While the finger is down the brush shows as a white circle, and a dashed one marks
 * where the drag began. The views, paints and display bitmap are set up when the tool opens
 * (androidx.activity.e_2 case 13).
 */
public class RefineController implements View.OnClickListener, ScaleImageView.OnTouchInterface {
    public final BodyActivity activity;
    public final ScaleImageView scaleView;
    public ImageView compareView, closeView, saveView;
    public StartPointSeekBar valueSeekBar;
    public LinearLayout twoIconLayout;
    public RelativeLayout configLayout;
    public Paint strokePaint, dashPaint;
    // sourceBitmap is the picture being refined, refinedBitmap what is shown: it plus the brush.
    public Bitmap refinedBitmap, emptyBitmap, sourceBitmap;
    public Canvas canvas;
    // Brush radius in picture pixels.
    public float radius;
    private float startX, startY, lastX, lastY;

    public RefineController(BodyActivity activity) {
        this.activity = activity;
        this.scaleView = activity.zoomView;
        this.sourceBitmap = activity.currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        setBrushSize(50);
    }

    /** Size 0 to 100 of the value bar; 100 is a fifth of the picture's longer side. */
    public void setBrushSize(double size) {
        radius = (float) Math.max(2, Math.max(sourceBitmap.getWidth(), sourceBitmap.getHeight()) * size / 500);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iClosed) {
            activity.closeTool(null);
        } else if (id == R.id.iSaved) {
            activity.closeTool(sourceBitmap);
        }
    }

    @Override
    public boolean onImageTouch(MotionEvent event, float x, float y) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.refining = true;
                startX = lastX = x;
                startY = lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                push(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                break;
            default:
                activity.refining = false;
                break;
        }
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        if (activity.refining) {
            canvas.drawCircle(startX, startY, radius, dashPaint);
            canvas.drawCircle(lastX, lastY, radius, strokePaint);
        }
        scaleView.invalidate();
        return true;
    }

    // Moves the pixels around (x1, y1) by the drag, fully at the centre and not at all at the rim.
    private void push(float x0, float y0, float x1, float y1) {
        float dx = x1 - x0, dy = y1 - y0;
        int r = (int) radius, reach = r + (int) Math.ceil(Math.abs(dx) + Math.abs(dy)) + 1;
        int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
        int left = Math.max(0, (int) x1 - reach), top = Math.max(0, (int) y1 - reach);
        int right = Math.min(w, (int) x1 + reach + 1), bottom = Math.min(h, (int) y1 + reach + 1);
        int rw = right - left, rh = bottom - top;
        if (rw <= 0 || rh <= 0) {
            return;
        }
        int[] in = new int[rw * rh];
        sourceBitmap.getPixels(in, 0, rw, left, top, rw, rh);
        int[] out = in.clone();
        for (int y = 0; y < rh; y++) {
            for (int x = 0; x < rw; x++) {
                float px = left + x, py = top + y;
                float d = (float) Math.hypot(px - x1, py - y1);
                if (d >= radius) continue;
                float f = (1 - d / radius) * (1 - d / radius);
                int sx = Math.round(px - dx * f) - left, sy = Math.round(py - dy * f) - top;
                if (sx >= 0 && sy >= 0 && sx < rw && sy < rh) {
                    out[y * rw + x] = in[sy * rw + sx];
                }
            }
        }
        sourceBitmap.setPixels(out, 0, rw, left, top, rw, rh);
    }
}
