package app.listeners2;

import com.AI.photoEditor.removeBg.activities.OverlayActivity;

public final class OverlayRunnable implements Runnable {
    public OverlayRunnable(OverlayActivity overlayActivity, int mode) {
        this.mode = mode;
        this.overlay = overlayActivity;
    }

    private final int mode;
    private final OverlayActivity overlay;

    @Override
    public final void run() {
        // Mode 0 posts a DelayedRunnable onto overlayView's UI-thread queue instead of working
        // now. Other modes apply the overlay immediately.
        switch (this.mode) {
            case 0: {
                this.overlay.overlayView.post(new DelayedRunnable(1, this));
                break;
            }
            default: {
                OverlayActivity.applyOverlay(this.overlay);
                break;
            }
        }
    }

}
