package drawing;

/**
 * Told by the erase canvas whenever its history moves, so the screen can enable or disable its
 * undo and redo buttons.
 */
public interface DrawListener {
    void onHistoryChanged(boolean canUndo, boolean canRedo);
}
