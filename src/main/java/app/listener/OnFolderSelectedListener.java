package app.listener;

/**
 * Marks the screen that hosts the picker's folder list; adapters cast it back to PickerActivity.
 */
public interface OnFolderSelectedListener {
}
