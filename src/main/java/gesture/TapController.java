package gesture;

/**
 * Tap state for SketchTouchListener's non-sketch type: the time of the last release and whether
 * the next release counts as a double tap.
 */
public abstract class TapController {
    public long lastTapTime;
    public boolean doubleTap;

    public abstract void handleTap();
}
