package app.listeners2;

import com.AI.photoEditor.removeBg.activities.OverlayActivity;

public final class OverlayRunnable implements Runnable {
    public OverlayRunnable(OverlayActivity overlayActivity, int mode) {
        this.mode = mode;
        this.overlay = overlayActivity;
    }

    private final int mode;
    public final OverlayActivity overlay;

    @Override
    public final void run() {
        // Mode 0 posts a MultiTask onto originalView's UI-thread queue instead of working
        // now. Other modes apply the overlay immediately.
        switch (this.mode) {
            case 0: {
                this.overlay.originalView.post(new MultiTask(1, this));
                break;
            }
            default: {
                OverlayActivity.initBitmaps(this.overlay);
                break;
            }
        }
    }

}
