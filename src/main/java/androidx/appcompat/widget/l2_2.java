/*
 * Touch handler shared by several editing screens: kind a chooses the behaviour and b holds the
 * screen or view it acts on. Kind 1 lets a BlurView paint its effect into a bitmap, pan and zoom.
 * Kinds 6 and 8 to 12, and every other kind, are hold-to-compare buttons that show the original on
 * press and the result on release or cancel. Each path casts b to the type its kind expects, and
 * the brush keeps its gesture state on the view, so a stroke relies on seeing its down, moves and
 * up in order.
 */
package androidx.appcompat.widget;

import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.Editor.BlurView;
import com.AI.photoEditor.removeBg.activities.AdjustActivity;
import com.AI.photoEditor.removeBg.activities.DessyActivity;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.FilterActivity;
import com.AI.photoEditor.removeBg.activities.HSLActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import tools.RefineController;

/** Touch listener whose behaviour is selected by {@link #a} and applied to {@link #b}. */
public final class l2_2 implements View.OnTouchListener {
    public final int a;
    public final Object b;

    public l2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Kind 1 handles every action, not just down, up and cancel.
        if (this.a == 1) {
            return paintBlur((BlurView) this.b, event);
        }
        // The compare buttons: the original shows while pressed, the result again on release.
        // Returning true on down keeps the gesture coming.
        int action = event.getAction();
        boolean down = action == MotionEvent.ACTION_DOWN;
        // Moves and other actions change nothing but are still consumed.
        if (!down && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        switch (this.a) {
            case 6: {
                // The body picture as it was before refining.
                RefineController refine = (RefineController) this.b;
                // Press shows currentBitmap; release shows refinedBitmap.
                refine.scaleView.setImageBitmap(down ? refine.activity.currentBitmap : refine.refinedBitmap);
                break;
            }
            case 8: {
                AdjustActivity adjust = (AdjustActivity) this.b;
                // A plain GPUImageFilter shows the picture unfiltered; release puts back the
                // screen's own filter.
                adjust.gpuImageView.setFilter(down ? new GPUImageFilter() : adjust.filter);
                break;
            }
            case 9: {
                DessyActivity dessy = (DessyActivity) this.b;
                dessy.previewView.setImageBitmap(down ? dessy.sourceBitmap : dessy.resultBitmap);
                break;
            }
            case 10: {
                // The blend lies over the plain picture; hiding it shows the original.
                ExposureActivity exposure = (ExposureActivity) this.b;
                exposure.imageMain.setVisibility(down ? View.INVISIBLE : View.VISIBLE);
                break;
            }
            case 11: {
                FilterActivity filter = (FilterActivity) this.b;
                // Without a source bitmap, even release keeps baseBitmap, so refreshPreview only
                // runs when there is something to filter.
                if (down || filter.sourceBitmap == null) {
                    filter.mainImageView.setImageBitmap(filter.baseBitmap);
                } else {
                    FilterActivity.refreshPreview(filter);
                }
                break;
            }
            case 12: {
                HSLActivity hsl = (HSLActivity) this.b;
                // With no tempBitmap, both press and release show bitmap.
                hsl.photoView.setImageBitmap(down || hsl.tempBitmap == null ? hsl.bitmap : hsl.tempBitmap);
                break;
            }
            default: {
                OverlayActivity overlay = (OverlayActivity) this.b;
                overlay.effectView.setVisibility(down ? View.INVISIBLE : View.VISIBLE);
                break;
            }
        }
        // Only down returns true; up and cancel end the gesture anyway.
        return down;
    }

    /**
     * One finger paints the brush effect (sourceBitmap through blurPaint) into workingBitmap; a
     * second finger pans instead, while the scale detector zooms. touchMode: 0 idle, 1 painting,
     * 2 panning.
     */
    private static boolean paintBlur(BlurView view, MotionEvent event) {
        // The scale detector sees every event first, so a pinch can zoom whatever touchMode is.
        view.scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        Matrix inverse = new Matrix();
        view.imageMatrix.invert(inverse);
        float[] point = {x, y};
        // point is the touch in bitmap space, while x and y stay in view space: at 2x zoom with no
        // offset, a touch at (200, 100) maps to (100, 50). If the matrix cannot be inverted,
        // inverse stays the identity.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.touchMode = 1;
                view.activePointerId = event.getPointerId(0);
                view.isDrawing = true;
                view.blurPath.reset();
                view.blurPath.moveTo(x, y);
                view.maskPath.reset();
                view.maskPath.moveTo(point[0], point[1]);
                // The zero-length segment gives maskPath a segment even if the finger never moves.
                view.maskPath.lineTo(point[0], point[1]);
                // The preview is drawn in view space, so the shader follows the image matrix.
                view.blurPaint.getShader().setLocalMatrix(view.imageMatrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger abandons the stroke: touchMode is no longer 1 at release, so
                // nothing is written to the bitmap.
                view.touchMode = 2;
                view.isDrawing = false;
                view.blurPath.reset();
                view.maskPath.reset();
                view.secondaryPointerId = event.getPointerId(event.getActionIndex());
                // getX without an index reads pointer index 0, so panning follows the first finger
                // still down.
                view.lastTouchX = x;
                view.lastTouchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.touchMode == 1) {
                    view.blurPath.lineTo(x, y);
                    view.maskPath.lineTo(point[0], point[1]);
                } else if (view.touchMode == 2) {
                    // Moves the image by the change since the previous event.
                    view.imageMatrix.postTranslate(x - view.lastTouchX, y - view.lastTouchY);
                    view.setImageMatrix(view.imageMatrix);
                    view.refreshMatrixValues();
                    view.lastTouchX = x;
                    view.lastTouchY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (view.touchMode == 1) {
                    // The stroke goes into the bitmap in bitmap space: brushWidth and the 30 px
                    // soft edge are bitmap pixels.
                    Paint paint = new Paint(view.blurPaint);
                    paint.setShader(new BitmapShader(view.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                    paint.setStrokeWidth(view.brushWidth);
                    paint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
                    view.bitmapCanvas.drawPath(view.maskPath, paint);
                }
                // Clearing both pointer ids and the preview paths readies the view for the next
                // gesture.
                view.touchMode = 0;
                view.isDrawing = false;
                view.blurPath.reset();
                view.strokePath.reset();
                view.activePointerId = -1;
                view.secondaryPointerId = -1;
                break;
            default:
                break;
        }
        view.touchPoint.set(x, y);
        if (view.isDrawing) {
            // The brush outline and the magnifier follow the finger.
            view.strokePath.reset();
            // The outline's radius is half of blurPaint's stroke width, so a 60 px stroke draws a
            // circle of radius 30 px.
            view.strokePath.addCircle(x, y, view.blurPaint.getStrokeWidth() / 2.0f, Path.Direction.CW);
            view.patchCenter.set(x, y);
            view.updatePatch();
        }
        // Redraws on every event, including those that change nothing.
        view.invalidate();
        return true;
    }
}
