package j3;

import sticker.StickerItem;

/**
 * Told by the editor's sticker layer what happens to its stickers.
 */
public interface StickerListener {
    void onStickerAdded();

    void onStickerClicked(StickerItem sticker);

    void onStickerDeleted();

    void onStickerDragFinished();

    void onStickerDeselected();

    void onStickerZoomFinished();

    void onStickerDoubleTapped(StickerItem sticker);

    void onStickerFlipped();

    void onStickerTouchedDown(StickerItem sticker);
}
