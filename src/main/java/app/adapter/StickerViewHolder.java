package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import recycler.ViewHolderRef;

import com.AI.photoEditor.removeBg.R;

/**
 * One sticker of a MediaAdapter sticker grid. A tap hands its position to the adapter's items,
 * which is the screen's OnLayerIndexSelectedListener.
 */
public final class StickerViewHolder extends ViewHolderRef implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final ImageView imageView;
    public final RelativeLayout layerLayout;

    public StickerViewHolder(MediaAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.layerLayout = (RelativeLayout) view.findViewById(R.id.iLayer);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ((OnLayerIndexSelectedListener) adapter.items).onLayerIndexSelected(getAdapterPosition());
    }
}
