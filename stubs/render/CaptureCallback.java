// Stand-in for the frame-output callback of EZFilter's RenderPipeline (EZFilter is not served).
package render;

import android.graphics.Bitmap;

import app.listeners.BitmapResultListener;
import capture.CaptureRequest;

/**
 * Passes each captured frame to the listener, then removes a single-frame request from the
 * pipeline's list.
 */
public class CaptureCallback {
    public final RenderPipeline pipeline;
    public final BitmapResultListener listener;
    public final RenderNode render;
    public final CaptureRequest request;

    public CaptureCallback(RenderPipeline pipeline, BitmapResultListener listener, RenderNode render, CaptureRequest request) {
        this.pipeline = pipeline;
        this.listener = listener;
        this.render = render;
        this.request = request;
    }

    public void onCapture(Bitmap frame) {
        listener.onBitmapReady(frame);
        if (request.singleFrame) {
            synchronized (pipeline.captureRequests) {
                pipeline.captureRequests.remove(request);
            }
        }
    }
}
