/*
 * Callback given an adapter position, as reported by ItemViewClickListener.
 */
package app.adapter;

public interface OnPositionSelectedListener {
    void onPositionSelected(int i);
}
