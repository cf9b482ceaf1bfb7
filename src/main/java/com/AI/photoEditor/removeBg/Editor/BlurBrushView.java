/*
 * Draws a round brush-size preview centered in this view, sized from shapeRadiusRatio times the
 * static BlurView.imageScale so it follows the current zoom. Each draw rebuilds one circle in the
 * Path held in shapeHolder.d and fills it with the Paint in shapeHolder.c. When filled is false,
 * it also draws the circle with the Paint in shapeHolder.b. A large circle also enlarges the
 * view's own layout params.
 */
package com.AI.photoEditor.removeBg.Editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.d_2;

public class BlurBrushView extends View {
  public boolean filled = true;
  public d_2 shapeHolder = new d_2(13);
  public float shapeRadiusRatio;

  public BlurBrushView(Context context, AttributeSet attrs) {
    super( context, attrs);
  }

  /**
   * Sets the ratio that, multiplied by {@link BlurView#imageScale}, gives the brush circle's diameter.
   *
   * @param shapeRadiusRatio the brush size ratio
   */
  public void setShapeRadiusRatio(float shapeRadiusRatio) {
    this.shapeRadiusRatio = shapeRadiusRatio;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    // A zero width or height means the view has no size yet, so nothing is drawn.
    if (viewWidth != 0 && viewHeight != 0) {
      float centerX = viewWidth / 2f;
      float centerY = viewHeight / 2f;
      float radius;
      if (viewWidth > viewHeight) {
        // Half the diameter ratio times imageScale; e.g. ratio 100 at imageScale 2 gives radius
        // 100.
        radius = shapeRadiusRatio * BlurView.imageScale / 2;
      } else {
        radius = shapeRadiusRatio * BlurView.imageScale / 2;
      }
      int circleSize = (int) radius * 2;
      // radius 100 gives circleSize 200, above 150, so width and height become 240 and leave a 20
      // px margin around the circle; the cast on the next line throws unless the parent gives
      // RelativeLayout params.
      if (circleSize > 150) {
          RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) this.getLayoutParams();
          int size = (int) (2 * radius) + 40;
          param.width = size;
          param.height =size;
          param.alignWithParent= true;
          this.setLayoutParams(param);
      }
      Path path = (Path) shapeHolder.d;
      Path.Direction dir = Path.Direction.CCW;
      // Reset so the path holds only this draw's circle instead of adding circles on every frame.
      path.reset();
      path.addCircle(centerX, centerY, radius, dir);
      canvas.drawPath((Path) shapeHolder.d, (Paint) shapeHolder.c);
      if (!filled) {
        canvas.drawPath((Path) shapeHolder.d, (Paint) shapeHolder.b);
      }
    }
  }
}
