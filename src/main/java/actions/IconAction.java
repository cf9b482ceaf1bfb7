/*
 * Sticker handle that ignores touch start and move and acts only on release: kind 21 removes the
 * host's current sticker, and any other kind flips it.
 */
package actions;

import android.view.MotionEvent;

import app.touch.TouchListener;
import layouts.IconHost;

/**
 * Sticker handle that acts when released: kind 21 deletes the selected sticker, kind 22 mirrors it
 * left to right.
 */
public final class IconAction implements TouchListener {
    /**
     * Read only on release, to choose the action.
     */
    public final int kind;
    public final Object target;

    public IconAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public IconAction(int kind) {
        this(kind, null);
    }

    @Override
    public void onTouchStart(IconHost iconHost, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchMove(IconHost iconHost, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchEnd(IconHost iconHost, MotionEvent motionEvent) {
        switch (kind) {
            case 21:
                iconHost.removeCurrentSticker();
                break;
            // Every kind other than 21 ends here, so kind 22 and any unknown kind flip.
            default:
                iconHost.flipCurrentSticker();
                break;
        }
    }
}
