/*
 * Callback that is handed a selected position as an int.
 */
package app.listener;

public interface OnPositionSelectedListener {

    void onPositionSelected(int position);

}
