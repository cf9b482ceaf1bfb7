package sticker;

/**
 * Told by the collage view what happens to its stickers: added (update), touched (progress),
 * touched down (started), moved and released (finished), resized (ready), flipped (removed from
 * its old side), deleted (cancelled), touch outside (failed) and double-tapped (selected).
 */
public interface StickerListener {
    void onDownloadCancelled();

    void onDownloadFailed();

    void onDownloadFinished();

    void onDownloadProgress(StickerItem stickerItem);

    void onDownloadStarted();

    void onDownloadUpdate(StickerItem stickerItem);

    void onStickerReady();

    void onStickerRemoved();

    void onStickerSelected(StickerItem stickerItem);
}
