package app.listeners;

/**
 * Told when the collage loses its selected piece.
 */
public interface CollageBackListener {
    void onPieceUnselected();
}
