package app.listener;

/**
 * Marks the screen that hosts the picker's picture grid; adapters cast it back to PickerActivity.
 */
public interface OnImageSelectedListener {
}
