/*
 * Holds one MediaAdapter row, with its image view and layer container looked up once. A tap
 * anywhere on the row is sent to LayerClickListener2.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.karumi.dexter.R;

import recycler.ViewHolderRef;

public final class LayerViewHolder2 extends ViewHolderRef {
    public final MediaAdapter adapter;
    public final ImageView imageView;
    public final RelativeLayout layerLayout;

    public LayerViewHolder2(MediaAdapter mediaAdapter, View view) {
        super(view);
        this.adapter = mediaAdapter;
        this.imageView = (ImageView) view.findViewById(R.id.image);
        this.layerLayout = (RelativeLayout) view.findViewById(com.AI.photoEditor.removeBg.R.id.iLayer);
        // The listener keeps this holder and reads its adapter position at tap time, not at bind
        // time.
        view.setOnClickListener(new LayerClickListener2(this));
    }
}
