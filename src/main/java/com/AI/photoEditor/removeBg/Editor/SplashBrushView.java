/*
 * Draws a circular brush preview centred in the view. Its radius is half of radiusRatio times
 * SplashView.radiusScale, and the view enlarges its own layout when the circle gets large.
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

public class SplashBrushView extends View {

    public d_2 shapeHolder;
    public float radiusRatio;
    public boolean filled = true;

    public SplashBrushView(Context context, AttributeSet attrs){
        super(context,attrs);
        shapeHolder = new d_2(13);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before layout has given the view a size.
        if (width != 0 && height != 0) {
            float halfWidth = width / 2f;
            float halfHeight = height / 2f;
            float radius = (width > height ? radiusRatio * SplashView.radiusScale : radiusRatio * SplashView.radiusScale) / 2f;

            // The cast applies to radius before doubling. For example, a radius of 80.6 gives 80
            // times 2, which is 160, and crosses the 150 limit.
            int roundedDiameter = (int) radius * 2;

            if (roundedDiameter > 150) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // The view becomes a square 40px wider than the circle, leaving room for the
                // outline. With a radius of 80.6 that is 161 plus 40, which is 201.
                params.width = params.height = (int) (2f * radius) + 40;
                params.alignWithParent = true;
                setLayoutParams(params);
            }

            d_2 holder = shapeHolder;
            Path.Direction direction = Path.Direction.CCW;

            Path path = (Path) holder.d;
            // The shared path is reset each frame so circles from earlier draws do not pile up.
            path.reset();
            path.addCircle(halfWidth, halfHeight, radius, direction);
            canvas.drawPath((Path) holder.d, (Paint) holder.c);
            // When not filled, the same circle is drawn a second time with the paint held in field
            // b.
            if (!filled) {
                canvas.drawPath((Path) shapeHolder.d, (Paint) shapeHolder.b);
            }
        }
    }

    /**
     * No invalidate happens here, so the new ratio shows on the next draw.
     */
    public void setShapeRadiusRatio(float value){
        radiusRatio = value;
    }
}
