package app.listeners;

import grid.CollagePiece;

/**
 * Told when a collage piece is tapped and becomes the selected one.
 */
public interface CollageSelectListener {
    void onPieceSelected(CollagePiece piece, int position);
}
