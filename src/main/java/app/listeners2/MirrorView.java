/*
 * Draws MirrorActivity.sourceBitmap as a mirror collage: one source region is painted into two or
 * four cells, each later copy through a flip matrix, with an optional frame bitmap stretched over
 * the whole area. Three layout methods size the cells to the view and crop a source region of
 * matching shape from the bitmap. resetMatrices rebuilds the activity's flip matrices, and
 * createMirrors combines rects, matrices and layout codes into the 20-slot mirrors array.
 * mirrorMode picks the slot onDraw paints and a drag moves.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.MirrorActivity;
import com.AI.photoEditor.removeBg.tools.Mirror;

public final class MirrorView extends View {
   /**
    * Index into mirrors, 0 to 19, read by onDraw and onTouchEvent; no range check is made here, so
    * a value outside that range throws ArrayIndexOutOfBoundsException.
    */
   public int mirrorMode = 0;
   public final MirrorActivity activity;
   /**
    * A color resource id rather than a color; onDraw resolves it through getResources on every
    * frame.
    */
   public final int backgroundColor;
   /**
    * Stays identity after resetMatrices; it is the view matrix in onDraw and is also passed as a
    * matrix to several mirrors.
    */
   public final Matrix baseMatrix;
   /**
    * Pixel width and height of the source bitmap taken at construction, not the view's size; they
    * bound the source crops and the drag clamping.
    */
   public final int viewWidth;
   public final int viewHeight;
   public Mirror mirrorCenter;
   public Mirror mirrorUpperLeft;
   public Mirror mirrorLowerLeft;
   public Mirror mirrorFrameLeft;
   public Mirror mirrorFrameMiddle;
   public Mirror mirrorFrameBottom;
   public Mirror mirrorFrameBottomRight;
   public Mirror mirrorFrameTopAlt;
   public Mirror mirrorFrameBottomAlt;
   public Mirror mirrorFrameLeftAlt;
   public Mirror mirrorFrameRightAlt;
   public Mirror mirrorQuarterA;
   public Mirror mirrorQuarterB;
   public Mirror mirrorQuarterC;
   public Mirror mirrorTopQuad;
   public Mirror mirrorHalfTop;
   public Mirror mirrorHalfLeft;
   public Mirror mirrorHalfRight;
   public RectF squareRect;
   public RectF topLeftRect;
   public RectF bottomRightRect;
   public RectF bottomRect;
   public RectF bottomCenterRect;
   public RectF frameRectLeft;
   public RectF leftRect;
   public RectF rightRect;
   public RectF fullRectTop;
   public RectF frameRectBottom;
   public RectF bottomLeftRect;
   public RectF bottomRightQuad;
   public RectF fullRectBottom;
   public RectF quarterRects;
   public RectF quarterRectA;
   public RectF quarterRectB;
   public RectF quarterRectC;
   public RectF quarterRectD;
   public RectF fullRectCenter;
   public final Paint paint;
   /**
    * Scratch matrices reused by drawMirror for the second, third and fourth copies, so drawing
    * allocates no Matrix per frame.
    */
   public final Matrix tileMatrix1;
   public final Matrix tileMatrix2;
   public final Matrix tileMatrix3;
   /**
    * Filled by createMirrors, which replaces every slot on each call.
    */
   public final Mirror[] mirrors;
   /**
    * Set by the layout methods from the bitmap's shape: squareLayout ends as 0 or 1,
    * horizontalLayout as 1 or 5, verticalLayout as 0 or 6; createMirrors turns them into
    * per-mirror mode values.
    */
   public int squareLayout;
   public int horizontalLayout;
   public int verticalLayout;
   /**
    * Position of the previous down or move event; each move measures its delta from here.
    */
   public float lastTouchX;
   public float lastTouchY;
   /**
    * Which half of the activity's screen the gesture started in, fixed on ACTION_DOWN and used to
    * invert drag direction.
    */
   public boolean touchLeft;
   public boolean touchTop;
   /**
    * Drawn only when frameEnabled is true and the bitmap is non-null and not recycled.
    */
   public Bitmap frameBitmap;
   public boolean frameEnabled = false;

   public MirrorView(MirrorActivity activity, Context context, int width, int height) {
      super(context);
      this.activity = activity;
      this.backgroundColor = R.color.transparent;
      this.baseMatrix = new Matrix();
      this.paint = new Paint();
      this.tileMatrix1 = new Matrix();
      this.tileMatrix2 = new Matrix();
      this.tileMatrix3 = new Matrix();
      this.mirrors = new Mirror[20];
      Paint dropPaint = new Paint(1);
      // The source bitmap's size is read here, so it has to be set on MirrorActivity before this
      // view is built.
      this.viewWidth = MirrorActivity.sourceBitmap.getWidth();
      this.viewHeight = MirrorActivity.sourceBitmap.getHeight();
      // Same order as setupMirror: matrices and rects come first because createMirrors reads every
      // rect, flip matrix and layout code they produce.
      this.resetMatrices(width, height);
      this.layoutHalfRects(width, height);
      this.layoutFrameRects(width, height);
      this.layoutSquareRects(width, height);
      this.createMirrors();
      this.paint.setAntiAlias(true);
      this.paint.setFilterBitmap(true);
      this.paint.setDither(true);
      dropPaint.setColor(this.getResources().getColor(R.color.Drop));
   }

   // Flip matrices: horizontal, vertical and both, each translated back into the view
   public final void resetMatrices(int width, int height) {
      this.baseMatrix.reset();
      MirrorActivity activity = this.activity;
      activity.baseMatrix.reset();
      // Scale then translate maps x to width - x, a mirror about the vertical centre line; with
      // width 1000, x 200 goes to 800. scaleMatrix does the same for y, and rotateMatrix for both,
      // a half turn about the centre.
      activity.baseMatrix.postScale(-1.0F, 1.0F);
      float viewW = (float)width;
      activity.baseMatrix.postTranslate(viewW, 0.0F);
      activity.scaleMatrix.reset();
      activity.scaleMatrix.postScale(1.0F, -1.0F);
      float viewH = (float)height;
      activity.scaleMatrix.postTranslate(0.0F, viewH);
      activity.rotateMatrix.reset();
      activity.rotateMatrix.postScale(-1.0F, -1.0F);
      activity.rotateMatrix.postTranslate(viewW, viewH);
   }

   public final void createMirrors() {
      MirrorActivity activity = this.activity;
      // Mirrors over the two-by-two grid are given squareRect, the crop from layoutSquareRects;
      // side-by-side ones get frameRectLeft, stacked ones frameRectBottom, and four-strip ones
      // quarterRects. The int before the last rect is a mode; its values here (0, 1, 3, 4, 5, 6)
      // are the set onTouchEvent tests on touchMode.
      this.mirrorCenter = new Mirror(4, this.squareRect, this.topLeftRect, this.topLeftRect, this.bottomRect, this.bottomRect, activity.baseMatrix, this.baseMatrix, activity.baseMatrix, this.squareLayout, this.fullRectCenter);
      this.mirrorUpperLeft = new Mirror(4, this.squareRect, this.topLeftRect, this.bottomCenterRect, this.topLeftRect, this.bottomCenterRect, activity.baseMatrix, activity.baseMatrix, this.baseMatrix, this.squareLayout, this.fullRectCenter);
      this.mirrorLowerLeft = new Mirror(4, this.squareRect, this.bottomRect, this.bottomRightRect, this.bottomRect, this.bottomRightRect, activity.baseMatrix, activity.baseMatrix, this.baseMatrix, this.squareLayout, this.fullRectCenter);
      this.mirrorTopQuad = new Mirror(4, this.squareRect, this.topLeftRect, this.topLeftRect, this.topLeftRect, this.topLeftRect, activity.baseMatrix, activity.scaleMatrix, activity.rotateMatrix, this.squareLayout, this.fullRectCenter);
      // With squareLayout 1 this gives mirrorHalfTop 4, mirrorHalfLeft 1 and mirrorHalfRight 4;
      // with squareLayout 0 it gives 0, 3 and 3.
      int mode = this.squareLayout == 0 ? 0 : 4;
      this.mirrorHalfTop = new Mirror(4, this.squareRect, this.bottomRightRect, this.bottomRightRect, this.bottomRightRect, this.bottomRightRect, activity.baseMatrix, activity.scaleMatrix, activity.rotateMatrix, mode, this.fullRectCenter);
      mode = this.squareLayout == 1 ? 1 : 3;
      this.mirrorHalfLeft = new Mirror(4, this.squareRect, this.bottomRect, this.bottomRect, this.bottomRect, this.bottomRect, activity.baseMatrix, activity.scaleMatrix, activity.rotateMatrix, mode, this.fullRectCenter);
      mode = this.squareLayout == 0 ? 3 : 4;
      this.mirrorHalfRight = new Mirror(4, this.squareRect, this.bottomCenterRect, this.bottomCenterRect, this.bottomCenterRect, this.bottomCenterRect, activity.baseMatrix, activity.scaleMatrix, activity.rotateMatrix, mode, this.fullRectCenter);
      this.mirrorFrameLeft = new Mirror(2, this.frameRectLeft, this.leftRect, this.leftRect, activity.baseMatrix, this.horizontalLayout, this.fullRectTop);
      // horizontalLayout is 1 or 5 after layoutHalfRects, so this yields 5 for 5 and 4 for 1.
      mode = this.horizontalLayout == 0 ? 0 : this.horizontalLayout == 5 ? 5 : 4;
      this.mirrorFrameMiddle = new Mirror(2, this.frameRectLeft, this.rightRect, this.rightRect, activity.baseMatrix, mode, this.fullRectTop);
      this.mirrorFrameBottom = new Mirror(2, this.frameRectBottom, this.bottomLeftRect, this.bottomLeftRect, activity.scaleMatrix, this.verticalLayout, this.fullRectBottom);
      // verticalLayout is 0 or 6 after layoutFrameRects, so this yields 6 for 6 and 3 for 0.
      mode = this.verticalLayout == 1 ? 1 : this.verticalLayout == 6 ? 6 : 3;
      this.mirrorFrameBottomRight = new Mirror(2, this.frameRectBottom, this.bottomRightQuad, this.bottomRightQuad, activity.scaleMatrix, mode, this.fullRectBottom);
      this.mirrorFrameTopAlt = new Mirror(2, this.frameRectLeft, this.leftRect, this.rightRect, activity.translateMatrix, this.horizontalLayout, this.fullRectTop);
      this.mirrorFrameBottomAlt = new Mirror(2, this.frameRectBottom, this.bottomLeftRect, this.bottomRightQuad, activity.translateMatrix, this.verticalLayout, this.fullRectBottom);
      this.mirrorFrameLeftAlt = new Mirror(2, this.frameRectLeft, this.leftRect, this.leftRect, activity.rotateMatrix, this.horizontalLayout, this.fullRectTop);
      this.mirrorFrameRightAlt = new Mirror(2, this.frameRectBottom, this.bottomLeftRect, this.bottomLeftRect, activity.rotateMatrix, this.verticalLayout, this.fullRectBottom);
      new Mirror(4, this.quarterRects, this.quarterRectA, this.quarterRectB, this.quarterRectC, this.quarterRectD, activity.baseMatrix, activity.baseMatrix, this.baseMatrix, this.horizontalLayout, this.fullRectTop);
      this.mirrorQuarterA = new Mirror(4, this.quarterRects, this.quarterRectA, this.quarterRectC, this.quarterRectC, this.quarterRectA, this.baseMatrix, activity.baseMatrix, activity.baseMatrix, this.horizontalLayout, this.fullRectTop);
      this.mirrorQuarterB = new Mirror(4, this.quarterRects, this.quarterRectB, this.quarterRectD, this.quarterRectB, this.quarterRectD, this.baseMatrix, activity.baseMatrix, activity.baseMatrix, this.horizontalLayout, this.fullRectTop);
      this.mirrorQuarterC = new Mirror(4, this.quarterRects, this.quarterRectA, this.quarterRectB, this.quarterRectB, this.quarterRectA, this.baseMatrix, activity.baseMatrix, activity.baseMatrix, this.horizontalLayout, this.fullRectTop);
      Mirror mirrorQuarterD = new Mirror(4, this.quarterRects, this.quarterRectD, this.quarterRectC, this.quarterRectC, this.quarterRectD, this.baseMatrix, activity.baseMatrix, activity.baseMatrix, this.horizontalLayout, this.fullRectTop);
      // Slot numbers are the mirrorMode values that select each mirror.
      this.mirrors[0] = this.mirrorFrameLeft;
      this.mirrors[1] = this.mirrorFrameMiddle;
      this.mirrors[2] = this.mirrorFrameBottom;
      this.mirrors[3] = this.mirrorFrameBottomRight;
      this.mirrors[4] = this.mirrorTopQuad;
      this.mirrors[5] = this.mirrorHalfTop;
      this.mirrors[6] = this.mirrorHalfLeft;
      this.mirrors[7] = this.mirrorHalfRight;
      this.mirrors[8] = this.mirrorFrameTopAlt;
      this.mirrors[9] = this.mirrorFrameBottomAlt;
      this.mirrors[10] = this.mirrorFrameLeftAlt;
      this.mirrors[11] = this.mirrorFrameRightAlt;
      this.mirrors[12] = this.mirrorCenter;
      this.mirrors[13] = this.mirrorUpperLeft;
      this.mirrors[14] = this.mirrorLowerLeft;
      this.mirrors[15] = this.mirrorFrameBottomRight;
      this.mirrors[16] = this.mirrorQuarterA;
      this.mirrors[17] = this.mirrorQuarterB;
      this.mirrors[18] = this.mirrorQuarterC;
      this.mirrors[19] = mirrorQuarterD;
   }

   // Two halves side by side, plus four quarter columns
   public final void layoutHalfRects(int width, int height) {
      float viewW = (float)width;
      MirrorActivity activity = this.activity;
      float strokeWidth = activity.defaultStrokeWidth;
      float brushSize = activity.defaultBrushSize;
      // Height of an area of full view width holding two side-by-side cells: defaultStrokeWidth /
      // defaultBrushSize times the width. With width 1000, height 1500, stroke 1 and brush 2 it is
      // 500, giving leftRect (0,500,500,1000) and rightRect (500,500,1000,1000).
      float rectHeight = strokeWidth / brushSize * viewW;
      float halfWidth = viewW / 2.0F;
      float viewH = (float)height;
      float frameLeft = 0.0F;
      float left;
      // Too tall for the view: the area takes the full height and each half is narrowed to keep
      // the ratio, centred horizontally through left.
      if (rectHeight > viewH) {
         float fittedHalf = brushSize / strokeWidth * viewH / 2.0F;
         rectHeight = viewH;
         left = halfWidth - fittedHalf;
         halfWidth = fittedHalf;
      } else {
         left = 0.0F;
      }

      float top = (viewH - rectHeight) / 2.0F;
      float frameRight = (float)this.viewWidth;
      float frameBottom = (float)this.viewHeight;
      float middle = halfWidth + left;
      float bottom = rectHeight + top;
      this.leftRect = new RectF(left, top, middle, bottom);
      float right = halfWidth + middle;
      this.rightRect = new RectF(middle, top, right, bottom);
      this.fullRectTop = new RectF(left, top, right, bottom);
      this.horizontalLayout = 1;
      float currentStrokeWidth = activity.defaultStrokeWidth;
      float frameTop;
      // Crops the bitmap to one cell's shape, brush : 2*stroke. A bitmap at least that wide keeps
      // its height and is cut to a centred width (horizontalLayout 1); a narrower one keeps its
      // width and is cut to a centred height (5). For 800x600 with stroke 1 and brush 2, 1200 <=
      // 1600, so the crop spans x 100 to 700.
      if (frameBottom * brushSize <= currentStrokeWidth * 2.0F * frameRight) {
         float fittedWidth = brushSize / currentStrokeWidth * frameBottom / 2.0F;
         frameLeft = (frameRight - fittedWidth) / 2.0F;
         frameRight = fittedWidth + frameLeft;
         frameTop = 0.0F;
      } else {
         float fittedHeight = currentStrokeWidth / brushSize * (this.viewWidth * 2);
         frameTop = (frameBottom - fittedHeight) / 2.0F;
         frameBottom = fittedHeight + frameTop;
         this.horizontalLayout = 5;
      }

      this.frameRectLeft = new RectF(frameLeft, frameTop, frameRight, frameBottom);
      // Left half of the crop, given to the four-strip mirrors.
      this.quarterRects = new RectF(frameLeft, frameTop, (frameRight - frameLeft) / 2.0F + frameLeft, frameBottom);
      // Four equal strips across the same band as leftRect and rightRect; with halfWidth 500 each
      // strip is 250 wide.
      float quarterWidth = halfWidth / 2.0F;
      float edgeA = quarterWidth + left;
      this.quarterRectA = new RectF(left, top, edgeA, bottom);
      float edgeB = quarterWidth + edgeA;
      this.quarterRectB = new RectF(edgeA, top, edgeB, bottom);
      float edgeC = quarterWidth + edgeB;
      this.quarterRectC = new RectF(edgeB, top, edgeC, bottom);
      this.quarterRectD = new RectF(edgeC, top, quarterWidth + edgeC, bottom);
   }

   // Two by two grid
   public final void layoutSquareRects(int width, int height) {
      float viewW = (float)width;
      MirrorActivity activity = this.activity;
      // Row height of a two-by-two grid spanning the view width, so the grid keeps a brush :
      // stroke shape. With width 1000, height 1500, stroke 1 and brush 2, rows are 250 high and
      // cells 500 wide from top 500: topLeftRect is (0,500,500,750), bottomRightRect the cell
      // beside it, and bottomRect and bottomCenterRect form the lower row.
      float halfHeight = activity.defaultStrokeWidth / activity.defaultBrushSize * viewW / 2.0F;
      float halfWidth = viewW / 2.0F;
      float viewH = (float)height;
      float frameLeft = 0.0F;
      float cellWidth;
      float left;
      if (halfHeight > viewH) {
         cellWidth = activity.defaultBrushSize / activity.defaultStrokeWidth * viewH / 2.0F;
         left = halfWidth - cellWidth;
         halfHeight = viewH;
      } else {
         cellWidth = halfWidth;
         left = 0.0F;
      }

      float top = (viewH - halfHeight * 2.0F) / 2.0F;
      int srcWidth = this.viewWidth;
      float frameRight = (float)srcWidth;
      int srcHeight = this.viewHeight;
      float frameBottom = (float)srcHeight;
      float middleX = cellWidth + left;
      float middleY = halfHeight + top;
      this.topLeftRect = new RectF(left, top, middleX, middleY);
      float right = cellWidth + middleX;
      this.bottomRightRect = new RectF(middleX, top, right, middleY);
      float bottom = halfHeight + middleY;
      this.bottomRect = new RectF(left, middleY, middleX, bottom);
      this.bottomCenterRect = new RectF(middleX, middleY, right, bottom);
      this.fullRectCenter = new RectF(left, top, right, bottom);
      float brushSize = activity.defaultBrushSize;
      float strokeWidth = activity.defaultStrokeWidth;
      float frameTop;
      // Crops the bitmap to one cell's brush : stroke shape: a wide enough bitmap is cut to a
      // centred width (squareLayout 1), a taller one to a centred height (0). For 800x600 with
      // stroke 1 and brush 2, 1200 > 800, so the crop spans y 100 to 500.
      if (srcHeight * brushSize <= srcWidth * strokeWidth) {
         frameLeft = (srcWidth - brushSize / strokeWidth * srcHeight) / 2.0F;
         frameRight = brushSize / strokeWidth * srcHeight + frameLeft;
         this.squareLayout = 1;
         frameTop = 0.0F;
      } else {
         frameTop = (srcHeight - strokeWidth / brushSize * srcWidth) / 2.0F;
         frameBottom = strokeWidth / brushSize * srcWidth + frameTop;
         this.squareLayout = 0;
      }

      this.squareRect = new RectF(frameLeft, frameTop, frameRight, frameBottom);
   }

   // Two halves stacked vertically
   public final void layoutFrameRects(int width, int height) {
      float viewW = (float)width;
      MirrorActivity activity = this.activity;
      // Two full-width rows stacked, with total height stroke / brush times the width; 1000x1500
      // with stroke 1 and brush 2 gives rows from y 500 to 750 and 750 to 1000.
      float halfHeight = activity.defaultStrokeWidth / activity.defaultBrushSize * viewW / 2.0F;
      float viewH = (float)height;
      float frameLeft = 0.0F;
      float cellWidth;
      float left;
      if (halfHeight > viewH) {
         cellWidth = activity.defaultBrushSize / activity.defaultStrokeWidth * viewH / 2.0F;
         left = viewW / 2.0F - cellWidth;
         halfHeight = viewH;
      } else {
         cellWidth = viewW;
         left = 0.0F;
      }

      float top = (viewH - halfHeight * 2.0F) / 2.0F;
      float right = cellWidth + left;
      float middle = halfHeight + top;
      this.bottomLeftRect = new RectF(left, top, right, middle);
      float bottom = halfHeight + middle;
      this.bottomRightQuad = new RectF(left, middle, right, bottom);
      this.fullRectBottom = new RectF(left, top, right, bottom);
      int srcWidth = this.viewWidth;
      float frameRight = (float)srcWidth;
      int srcHeight = this.viewHeight;
      float frameBottom = (float)srcHeight;
      this.verticalLayout = 0;
      float brushSize = activity.defaultBrushSize;
      float strokeWidth = activity.defaultStrokeWidth;
      float frameTop;
      // Each row has shape 2*brush : stroke. A narrower bitmap keeps its width and is cut to a
      // centred height (verticalLayout 0); a wider one is cut to a centred width (6). For 800x600
      // with stroke 1 and brush 2, 2400 > 800, so the crop spans y 200 to 400.
      if (brushSize * 2.0F * srcHeight > srcWidth * strokeWidth) {
         frameTop = (srcHeight - strokeWidth / brushSize * srcWidth / 2.0F) / 2.0F;
         frameBottom = strokeWidth / brushSize * srcWidth / 2.0F + frameTop;
      } else {
         frameLeft = (srcWidth - brushSize / strokeWidth * (srcHeight * 2)) / 2.0F;
         frameRight = brushSize / strokeWidth * (srcHeight * 2) + frameLeft;
         this.verticalLayout = 6;
         frameTop = 0.0F;
      }

      this.frameRectBottom = new RectF(frameLeft, frameTop, frameRight, frameBottom);
   }

   public final void drawMirror(Canvas canvas, Bitmap bitmap, Mirror mirror, Matrix matrix) {
      // The first copy fills rect1 under the given matrix alone; each later copy uses the mirror's
      // matrix followed by the given one, since postConcat applies it last. If rect2 is the left
      // half and matrix1 the horizontal flip for width 1000, the copy drawn at x 0..500 lands at
      // 1000..500, reflected into the right half.
      canvas.setMatrix(matrix);
      canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect1, this.paint);
      Matrix tileMatrix = this.tileMatrix1;
      tileMatrix.set(mirror.matrix1);
      tileMatrix.postConcat(matrix);
      canvas.setMatrix(tileMatrix);
      if (bitmap != null && !bitmap.isRecycled()) {
         canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect2, this.paint);
      }

      // Only four-cell mirrors draw rect3 and rect4, with matrix2 and matrix3.
      if (mirror.count == 4) {
         tileMatrix = this.tileMatrix2;
         tileMatrix.set(mirror.matrix2);
         tileMatrix.postConcat(matrix);
         canvas.setMatrix(tileMatrix);
         if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect3, this.paint);
         }

         tileMatrix = this.tileMatrix3;
         tileMatrix.set(mirror.matrix3);
         tileMatrix.postConcat(matrix);
         canvas.setMatrix(tileMatrix);
         if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, mirror.getDrawBitmapSrc(), mirror.rect4, this.paint);
         }
      }

   }

   /**
    * Rebuilds all matrices, rects, layout codes and mirrors for a new size in the constructor's
    * order; postInvalidate schedules a redraw and can be called off the UI thread.
    */
   public final void setupMirror(int width, int height, boolean invalidate) {
      this.resetMatrices(width, height);
      this.layoutHalfRects(width, height);
      this.layoutFrameRects(width, height);
      this.layoutSquareRects(width, height);
      this.createMirrors();
      if (invalidate) {
         this.postInvalidate();
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Clears to the background color first so nothing from the previous frame remains outside
      // the cells.
      canvas.drawColor(this.getResources().getColor(this.backgroundColor));
      Bitmap bitmap = MirrorActivity.sourceBitmap;
      int index = this.mirrorMode;
      Mirror[] mirrors = this.mirrors;
      this.drawMirror(canvas, bitmap, mirrors[index], this.baseMatrix);
      if (this.frameEnabled && this.frameBitmap != null && !this.frameBitmap.isRecycled()) {
         // Resets the canvas matrix, which drawMirror left on its last flip, so the frame is
         // stretched unflipped over rectTotalArea; the null source rect draws the whole frame
         // bitmap.
         canvas.setMatrix(this.baseMatrix);
         canvas.drawBitmap(this.frameBitmap, (Rect)null, mirrors[this.mirrorMode].rectTotalArea, this.paint);
      }

      super.onDraw(canvas);
   }

   // Dragging moves the source rect of the current mirror, clamped to the bitmap bounds
   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      int action = event.getAction();
      // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; any other action changes no state but still
      // redraws.
      if (action != 0) {
         if (action == 2) {
            RectF srcRect = this.mirrors[this.mirrorMode].getSrcRect();
            float dx = x - this.lastTouchX;
            float dy = y - this.lastTouchY;
            Mirror mirror = this.mirrors[this.mirrorMode];
            int touchMode = mirror.touchMode;
            // Modes 1, 4 and 6 move the crop sideways, 0, 3 and 5 move it vertically, and any
            // other mode moves nothing.
            if (touchMode != 1 && touchMode != 4 && touchMode != 6) {
               if (touchMode == 0 || touchMode == 3 || touchMode == 5) {
                  // Vertical rules mirror the sideways ones: mode 3 and a top-half start (unless
                  // mode 5) each invert dy, and the clamp keeps the crop inside viewHeight.
                  if (touchMode == 3) {
                     dy *= -1.0F;
                  }

                  if (this.touchTop && touchMode != 5) {
                     dy *= -1.0F;
                  }

                  float top = srcRect.top;
                  if (top + dy < 0.0F) {
                     dy = -top;
                  }

                  float bottom = srcRect.bottom;
                  float maxY = (float)this.viewHeight;
                  if (bottom + dy >= maxY) {
                     dy = maxY - bottom;
                  }

                  srcRect.top = top + dy;
                  srcRect.bottom = bottom + dy;
               }
            } else {
               // Mode 4 inverts dx, and a left-half start inverts it again unless the mode is 6,
               // so mode 4 on the left half keeps the finger's direction.
               if (touchMode == 4) {
                  dx *= -1.0F;
               }

               if (this.touchLeft && touchMode != 6) {
                  dx *= -1.0F;
               }

               // Keeps the crop within the bitmap width: with left 100, right 700, width 800 and
               // dx 150, right would reach 850, so dx becomes 100 and the crop moves to 200..800.
               float left = srcRect.left;
               if (left + dx < 0.0F) {
                  dx = -left;
               }

               float right = srcRect.right;
               float maxX = (float)this.viewWidth;
               if (right + dx >= maxX) {
                  dx = maxX - right;
               }

               srcRect.left = left + dx;
               srcRect.right = right + dx;
            }

            mirror.updateBitmapSrc();
            // Saving the position makes each move's delta relative to the previous event rather
            // than the down point.
            this.lastTouchX = x;
            this.lastTouchY = y;
         }
      } else {
         MirrorActivity activity = this.activity;
         // Halves are judged against the activity's screenWidth and screenHeight, not this view's
         // size; integer division rounds the midpoint down.
         if (x < activity.screenWidth / 2) {
            this.touchLeft = true;
         } else {
            this.touchLeft = false;
         }

         if (y < activity.screenHeight / 2) {
            this.touchTop = true;
         } else {
            this.touchTop = false;
         }

         this.lastTouchX = x;
         this.lastTouchY = y;
      }

      // Returning true for every action, ACTION_DOWN included, keeps the gesture's later events
      // coming to this view.
      this.postInvalidate();
      return true;
   }

}
