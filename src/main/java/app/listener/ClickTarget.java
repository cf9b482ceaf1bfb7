package app.listener;

/**
 * What a tap on a RecyclerItemTouchListener row opens; the target's kind picks the screen.
 */
public interface ClickTarget {
}
