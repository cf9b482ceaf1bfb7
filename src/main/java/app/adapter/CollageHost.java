package app.adapter;

/**
 * The screen that applies a layout picked in a CollageAdapter.
 */
public interface CollageHost {
}
