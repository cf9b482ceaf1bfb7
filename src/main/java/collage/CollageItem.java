package collage;

/**
 * A collage layout as the layout list and the collage view hand it around. Every layout is a
 * layout.CollageLayout.
 */
public interface CollageItem {
}
