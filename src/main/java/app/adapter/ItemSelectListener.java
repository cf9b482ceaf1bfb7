package app.adapter;

/**
 * Told which row of a font list was picked.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
