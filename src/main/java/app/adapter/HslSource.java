package app.adapter;

/**
 * Receives the colour channel picked in the HSL swatch list, by row position.
 */
public interface HslSource {
    void onChannelSelected(int position);
}
