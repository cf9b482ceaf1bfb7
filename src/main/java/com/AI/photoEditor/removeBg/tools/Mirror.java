package com.AI.photoEditor.removeBg.tools;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * One mirror layout: a source window in the picture drawn into two or four cells, each cell after
 * the first through its own flip matrix. touchMode says which way a drag moves the window (0, 3
 * and 5 up and down, 1, 4 and 6 sideways; 3 and 4 reversed).
 */
public final class Mirror {
    public final int count;
    public final RectF srcRect;
    public final RectF rect1, rect2, rect3, rect4;
    public final Matrix matrix1, matrix2, matrix3;
    public final int touchMode;
    public final RectF rectTotalArea;
    private final Rect drawBitmapSrc = new Rect();

    public Mirror(int count, RectF src, RectF r1, RectF r2, RectF r3, RectF r4, Matrix m1, Matrix m2, Matrix m3, int touchMode, RectF total) {
        this.count = count;
        this.srcRect = src;
        this.rect1 = r1;
        this.rect2 = r2;
        this.rect3 = r3;
        this.rect4 = r4;
        this.matrix1 = m1;
        this.matrix2 = m2;
        this.matrix3 = m3;
        this.touchMode = touchMode;
        this.rectTotalArea = total;
        updateBitmapSrc();
    }

    public Mirror(int count, RectF src, RectF r1, RectF r2, Matrix m1, int touchMode, RectF total) {
        this(count, src, r1, r2, null, null, m1, null, null, touchMode, total);
    }

    public RectF getSrcRect() {
        return srcRect;
    }

    public Rect getDrawBitmapSrc() {
        return drawBitmapSrc;
    }

    public void updateBitmapSrc() {
        srcRect.round(drawBitmapSrc);
    }
}
