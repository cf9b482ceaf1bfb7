package drawing;

/**
 * Told by a BrushView each time a stroke lands on it.
 */
public interface CanvasChangeListener {
    void onStrokeAdded(BrushView brushView);
}
