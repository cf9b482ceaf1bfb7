/*
 * Shows a blurred copy of the photo in an ImageView positioned by an explicit Matrix, and paints
 * the sharp original back through a soft round brush. initDrawing must run first: it copies the
 * two bitmaps from BlurActivity, shows the blurred copy and builds the paths and paints, with
 * blurPaint's shader sampling the sharp source. fitImageToView centers and clamps the image, and
 * updateStrokeWidth derives the static imageScale that BlurBrushView also reads to size its
 * preview. onDraw clips to the visible image and, while isDrawing is set, draws blurPath and
 * strokePath; touch and scale gestures go to listener objects built with this view.
 */
package com.AI.photoEditor.removeBg.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.l2_2;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BlurActivity;

import okio.q_2;

import gesture.ScaleListener;

public class BlurView extends ImageView {
  /**
   * Screen pixels per original-bitmap pixel at the current zoom, recomputed by updateStrokeWidth;
   * it is static so the brush preview can read it without a reference to this view.
   */
  public static float imageScale;
  public Bitmap sourceBitmap;
  public Canvas bitmapCanvas;
  public Path strokePath;
  public Path maskPath;
  public Path blurPath;
  public Paint strokePaint;
  public Paint blurPaint;
  public Paint fillPaint;
  public Paint patchPaint;
  public Bitmap workingBitmap;
  public Matrix imageMatrix;
  public float[] matrixValues;
  public int viewWidth;
  public int viewHeight;
  public final float maxScale;
  public int touchMode;
  public int lastMeasuredHeight;
  public boolean sizeLocked;
  public final int patchSize;
  public Bitmap patchBitmap;
  public Canvas patchCanvas;
  public Rect patchRect;
  public PointF touchPoint = new PointF();
  public boolean isDrawing = false;
  public int activePointerId;
  public int secondaryPointerId;
  public float lastTouchX;
  public float lastTouchY;
  public final PointF lastPoint = new PointF();
  public float imageWidth;
  public float imageHeight;
  public float brushWidth;
  public float zoomScale;
  public ScaleGestureDetector scaleDetector;
  public final PointF patchCenter;

  public BlurView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    this.maxScale = 5.0F;
    this.touchMode = 0;
    this.sizeLocked = false;
    this.patchSize = 10;
    this.activePointerId = -1;
    this.secondaryPointerId = -1;
    this.brushWidth = 150.0F;
    this.zoomScale = 1.0F;
    this.patchCenter = new PointF();
    super.setClickable(true);
    this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    this.imageMatrix = new Matrix();
    this.matrixValues = new float[9];
    this.setImageMatrix(this.imageMatrix);
    // With MATRIX scale type the ImageView draws through imageMatrix, so fitting and zooming are
    // done by editing that matrix.
    this.setScaleType(ImageView.ScaleType.MATRIX);

    OnTouchListener onTouchListener = new l2_2(1, this);
    this.setOnTouchListener(onTouchListener);

    // The drawing cache is what updatePatch reads the rendered view from.
    this.setDrawingCacheEnabled(true);
  }


  /**
   * Rebuilds the shader from whatever sourceBitmap now holds, then reapplies the zoom-dependent
   * stroke width and blur.
   */
  public final void updateShader() {
    Bitmap bitmapToUse = BlurView.this.sourceBitmap;
    BitmapShader blurBitmap = new BitmapShader(bitmapToUse, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    BlurView.this.blurPaint.setShader(blurBitmap);
    BlurView.this.updateStrokeWidth();
  }

  public final void fitImageToView() {
    Drawable drawable = this.getDrawable();
    // Without a drawable or with a zero intrinsic size, the matrix and sizes are left as they
    // were.
    if (drawable != null && drawable.getIntrinsicWidth() != 0 && drawable.getIntrinsicHeight() != 0) {
      float imageWidth = (float)drawable.getIntrinsicWidth();
      float imageHeight = (float)drawable.getIntrinsicHeight();
      // Uniform fit-inside scale, then centering; e.g. a 1000x500 image in a 1080x1920 view gives
      // scale 1.08, dx 0 and dy (1920 - 540) / 2 = 690.
      float scale = Math.min((float)this.viewWidth / imageWidth, (float)this.viewHeight / imageHeight);
        this.imageMatrix.setScale(scale, scale);
      float dy = ((float)this.viewHeight - scale * imageHeight) / 2.0F;
      float dx = ((float)this.viewWidth - scale * imageWidth) / 2.0F;
        this.imageMatrix.postTranslate(dx, dy);
        // Removing both margins leaves the fitted on-screen size at zoom 1, here 1080 by 540.
        this.imageWidth = (float)this.viewWidth - 2.0F * dx;
        this.imageHeight = (float)this.viewHeight - 2.0F * dy;
        this.setImageMatrix(this.imageMatrix);
        this.imageMatrix.getValues(this.matrixValues);
        this.imageMatrix.getValues(this.matrixValues);
      float transX = this.matrixValues[2];
      float transY = this.matrixValues[5];
      // When the zoomed image is wider than the view, transX must stay in [viewWidth - width*zoom,
      // 0] so no gap shows at either edge. When it is narrower, the bounds swap to [0, viewWidth -
      // width*zoom] so it stays fully inside.
      float minTransX = (float)this.viewWidth - this.imageWidth * this.zoomScale;
        float maxTransX = 0.0F;
      if (this.imageWidth * this.zoomScale <= (float)this.viewWidth) {
          maxTransX = minTransX;
          minTransX = 0.0F;
      }

      float deltaX = 0.0F;
      if (transX < minTransX) {
          // The delta moves the translation to the nearest bound. At zoom 1 the centered offset
          // already lies in range, so the delta is zero.
          deltaX = -transX + minTransX;
      } else if (transX > maxTransX) {
          deltaX = -transX + maxTransX;
      }

      // Same clamp as for X, using the fitted height against the view height.
      float minTransY = (float)this.viewHeight - this.imageHeight * this.zoomScale;
        float maxTransY = 0.0F;
      if (this.imageHeight * this.zoomScale <= (float)this.viewHeight) {
          maxTransY = minTransY;
          minTransY = 0.0F;
      }

      float deltaY = 0.0F;
      if (transY < minTransY) {
          deltaY = -transY + minTransY;
      } else if (transY > maxTransY) {
          deltaY = -transY + maxTransY;
      }

      if (deltaX != 0.0F || deltaY != 0.0F) {
          this.imageMatrix.postTranslate(deltaX, deltaY);
      }

        this.imageMatrix.getValues(this.matrixValues);
        // For portrait originals the stroke scale uses the fitted imageHeight, so it is refreshed
        // once that height is known.
        this.updateStrokeWidth();
    }
  }

  public final void initDrawing() {
    // sourceBitmap is a mutable copy of the original, holding the pixels the brush reveals.
    // workingBitmap is a mutable copy of the blurred image; it is shown in the view and wrapped by
    // bitmapCanvas.
    this.sourceBitmap = BlurActivity.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
    this.workingBitmap = Bitmap.createBitmap(BlurActivity.blurredBitmap).copy(Bitmap.Config.ARGB_8888, true);
    Bitmap bitmapToShow = this.workingBitmap;
    this.setImageBitmap(bitmapToShow);
    this.bitmapCanvas = new Canvas(this.workingBitmap);

    this.strokePath = new Path();
    this.maskPath = new Path();
    this.blurPath = new Path();
    this.strokePaint = new Paint();
    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setDither(true);
    int mainColor = this.getContext().getResources().getColor(R.color.mainColor);
    this.strokePaint.setColor(mainColor);
    this.strokePaint.setStrokeWidth(q_2.c(2, getContext()));
    this.strokePaint.setStyle(Paint.Style.STROKE);

    // Flag 1 is Paint.ANTI_ALIAS_FLAG; round caps and joins give strokes round ends like the brush
    // preview.
    this.blurPaint = new Paint(1);
    this.blurPaint.setStyle(Paint.Style.STROKE);
    this.blurPaint.setStrokeWidth(this.brushWidth);
    this.blurPaint.setStrokeCap(Paint.Cap.ROUND);
    this.blurPaint.setStrokeJoin(Paint.Join.ROUND);
    // Layer type 1 is View.LAYER_TYPE_SOFTWARE, under which the BlurMaskFilter set on blurPaint is
    // drawn.
    this.setLayerType(1, null);

    this.fillPaint = new Paint();
    this.fillPaint.setStyle(Paint.Style.FILL);
    // -1 is opaque white, used to fill the patch before each copy.
    this.fillPaint.setColor(-1);

    this.patchPaint = new Paint();
    // SRC_IN keeps source pixels only where the destination is opaque, which the white fill makes
    // true across the whole patch.
    this.patchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    this.patchBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    this.patchCanvas = new Canvas(this.patchBitmap);
    this.patchRect = new Rect(0, 0, 100, 100);

      Paint tracerPaint = new Paint(this.blurPaint);
      Bitmap blurBitmap = BlurActivity.blurredBitmap;
      BitmapShader blurShader = new BitmapShader(blurBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      tracerPaint.setShader(blurShader);
      Bitmap finalBitmap = this.sourceBitmap;
      BitmapShader shader = new BitmapShader(finalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      // With CLAMP tiling, strokes drawn with blurPaint show the sharp source pixels, and edges
      // repeat past the bitmap's bounds.
      this.blurPaint.setShader(shader);
      tracerPaint = new Paint(this.blurPaint);

  }

  /**
   * Copies a 200x200 square of the rendered view, centered on touchPoint, into the 100x100 patch
   * at half size; e.g. a touch at (300, 400) reads (200, 300) to (400, 500). A null drawing cache
   * makes createBitmap throw NullPointerException; it is caught and printed, the patch keeps its
   * previous contents and the cache is not destroyed.
   */
  public final void updatePatch() {
    this.buildDrawingCache();
    try {
      Bitmap viewBitmap = Bitmap.createBitmap(this.getDrawingCache());
      this.patchCanvas.drawRect(this.patchRect, this.fillPaint);
      Rect source = new Rect((int)this.touchPoint.x - 100, (int)this.touchPoint.y - 100, (int)this.touchPoint.x + 100, (int)this.touchPoint.y + 100);
      this.patchCanvas.drawBitmap(viewBitmap, source, this.patchRect, this.patchPaint);
      this.destroyDrawingCache();
    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
  }

  public final void updateStrokeWidth() {
    // Landscape originals scale by screenWidth over bitmap width, and others by fitted imageHeight
    // over bitmap height, both times zoomScale. E.g. a 2000-pixel-wide original on a 1080-wide
    // screen at zoom 2 gives 1.08, so brushWidth 150 becomes a 162 px stroke with a 32.4 px blur
    // radius.
    if (BlurActivity.originalBitmap.getWidth() > BlurActivity.originalBitmap.getHeight()) {
      imageScale = (float) BlurActivity.screenWidth / BlurActivity.originalBitmap.getWidth() * zoomScale;
    } else {
      imageScale = imageHeight / BlurActivity.originalBitmap.getHeight() * zoomScale;
    }
    blurPaint.setStrokeWidth(brushWidth * imageScale);
    MaskFilter mMaskFilter = new BlurMaskFilter(30.0f * imageScale, BlurMaskFilter.Blur.NORMAL);
    blurPaint.setMaskFilter(mMaskFilter);
  }

  public final void refreshMatrixValues() {
    this.imageMatrix.getValues(this.matrixValues);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    float[] data = new float[9];
    imageMatrix.getValues(data);
    // The translation is read before drawing so the clip below can follow the current pan.
    final int IMAGE_WAITING_PLAYER_VALUE_X = (int) data[Matrix.MTRANS_X];
    final int IMAGE_WAITING_PLAYER_VALUE_Y = (int) data[Matrix.MTRANS_Y];
    super.onDraw(canvas);
    if (IMAGE_WAITING_PLAYER_VALUE_Y < 0) {
      // The clip is the zoomed image's on-screen rectangle, with the top held at 0 when the image
      // is panned above the view and the bottom capped at viewHeight; e.g. transY -200, height 540
      // and zoom 3 give top 0 and bottom min(1420, viewHeight). It is applied after super.onDraw,
      // so it limits only the brush paths drawn next.
      canvas.clipRect(IMAGE_WAITING_PLAYER_VALUE_X, 0, imageWidth * zoomScale + IMAGE_WAITING_PLAYER_VALUE_X, IMAGE_WAITING_PLAYER_VALUE_Y + imageHeight * zoomScale > viewHeight ? viewHeight : IMAGE_WAITING_PLAYER_VALUE_Y + imageHeight * zoomScale);
    } else {
      canvas.clipRect(IMAGE_WAITING_PLAYER_VALUE_X, IMAGE_WAITING_PLAYER_VALUE_Y, imageWidth * zoomScale + IMAGE_WAITING_PLAYER_VALUE_X, IMAGE_WAITING_PLAYER_VALUE_Y + imageHeight * zoomScale > viewHeight ? viewHeight : IMAGE_WAITING_PLAYER_VALUE_Y + imageHeight * zoomScale);
    }
    // The brush path and its outline appear only while a stroke is in progress.
    if (isDrawing) {
      canvas.drawPath(blurPath, blurPaint);
      canvas.drawPath(strokePath, strokePaint);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Once sizeLocked is set, later measure passes leave the stored size alone.
    if (!this.sizeLocked) {
      this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
      this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
      if (this.lastMeasuredHeight != this.viewWidth || this.lastMeasuredHeight != this.viewHeight) {
        // A zero dimension returns before locking, so measuring repeats until a real size arrives;
        // the image is then fitted only if it has not been zoomed.
        if (this.viewWidth == 0 || this.viewHeight == 0) {
          return;
        }
        this.lastMeasuredHeight = this.viewHeight;
        if (this.zoomScale == 1.0F) {
          this.fitImageToView();
        }

        this.sizeLocked = true;
      }
    }
  }


  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A new size can change the fitted height that portrait scaling depends on.
    this.updateStrokeWidth();
  }

}
