// Stand-in for EZFilter's SurfaceFitView (a GL surface; EZFilter is not served): shows the pipeline's frame as an image.
package cn.ezandroid.ezfilter.core.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SurfaceFitView extends ImageView {
    public int renderMode;

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }
}
