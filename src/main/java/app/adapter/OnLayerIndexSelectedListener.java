/*
 * Callback given the adapter position of a tapped layer row.
 */
package app.adapter;

public interface OnLayerIndexSelectedListener {
    void onLayerIndexSelected(int i);
}
