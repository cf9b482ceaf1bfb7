/*
 * Callback that receives the ColorItem tapped in ColorAdapter's swatch list.
 */
package app.adapter;

public interface OnColorSelectedListener {
    void onColorSelected(ColorItem colorItem);
}
