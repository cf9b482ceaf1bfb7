package gestures;

import android.view.MotionEvent;

import app.touch.TouchListener;
import layouts.IconHost;

/**
 * Sticker handle driven by the finger: kind 20 centres the selected sticker on release, kind 21
 * opens it for editing on release, kind 22 scales and turns it while dragged.
 */
public final class IconGesture implements TouchListener {
    public final int kind;
    public final Object target;

    public IconGesture(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTouchStart(IconHost iconHost, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(IconHost iconHost, MotionEvent motionEvent) {
        if (kind == 22) {
            iconHost.zoomAndRotateCurrentSticker(motionEvent);
        }
    }

    @Override
    public void onTouchEnd(IconHost iconHost, MotionEvent motionEvent) {
        switch (kind) {
            case 20:
                iconHost.centerCurrentSticker();
                break;
            case 21:
                iconHost.editCurrentSticker();
                break;
            default:
                iconHost.onZoomFinished();
                break;
        }
    }
}
