// Stand-in for EZFilter's RenderPipeline (GL; EZFilter is not served): runs the input bitmap through its filters on the CPU and shows the frame.
package render;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import capture.CaptureRequest;
import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;

public class RenderPipeline {
    public int width;
    public int height;
    public final List<FilterRender> filterRenders = new ArrayList<>();
    public RenderNode startRender;
    public final List<CaptureRequest> captureRequests = new ArrayList<>();
    public Bitmap source;
    public SurfaceFitView view;

    public Bitmap render() {
        if (source == null || startRender == null) {
            return null;
        }
        Bitmap frame = startRender.draw(source);
        for (FilterRender filterRender : filterRenders) {
            frame = filterRender.draw(frame);
        }
        return frame;
    }

    /** Redraws the frame into the view, as a continuous GL pipeline would. */
    public void requestRender() {
        if (view != null && source != null) {
            view.setImageBitmap(render());
        }
    }

    public void clean() {
        synchronized (captureRequests) {
            captureRequests.clear();
        }
        filterRenders.clear();
        startRender = null;
    }
}
