// Stand-in for EZFilter's FBO render node (GL; EZFilter is not served): one step of a CPU frame pipeline.
package render;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import capture.CaptureRequest;

public class RenderNode {
    public RenderPipeline pipeline;

    /** This step's output for the frame; the plain node passes it on unchanged. */
    public Bitmap draw(Bitmap frame) {
        return frame;
    }

    /** Captures the pipeline's frame once and hands it to the request's callback on the main thread. */
    public void addCaptureRequest(final CaptureRequest request) {
        final RenderPipeline target = pipeline;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (request.callback != null && target != null) {
                    request.callback.onCapture(request.shape(target.render()));
                }
            }
        });
    }
}
