/*
 * Caches the thumbnail ImageView and CornerLayout of one picker grid cell, found once from the row
 * view. item has no value set here and is not final, so binding code can set or replace it when
 * the holder is reused.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import recycler.ViewHolderRef;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.model.ImageItem;
import com.AI.photoEditor.removeBg.views.CornerLayout;

/**
 * One picture of the picker grid. The layout's stroke marks a selected picture.
 */
public final class PhotoItemViewHolder extends ViewHolderRef {
    public ImageItem item;
    public final ImageView thumbnail;
    public final CornerLayout layout;

    public PhotoItemViewHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.ivItem);
        this.layout = (CornerLayout) view.findViewById(R.id.rfItem);
    }
}
