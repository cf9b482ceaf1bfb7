/*
 * Holds one layer row's image, RelativeLayout container, pro and ad image views and owning
 * MultiItemAdapter, and routes clicks on the whole row to a LayerClickListener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.karumi.dexter.R;

import h1.f1_2;

public final class LayerViewHolder extends f1_2 {

    public final RelativeLayout layer;

    public final MultiItemAdapter owner;
    public final ImageView image,ad,pro;

    public LayerViewHolder(MultiItemAdapter adapter, View view) {
        super(view);
        owner = adapter;
        image =
                (ImageView) view.findViewById(R.id.image);
        layer =
                (RelativeLayout) view.findViewById(com.AI.photoEditor.removeBg.R.id.iLayer);
        pro = (ImageView) view.findViewById(com.AI.photoEditor.removeBg.R.id.ivPro);
        ad = (ImageView) view.findViewById(com.AI.photoEditor.removeBg.R.id.ivAd);
        // The listener keeps this holder so that, on a tap, it can reach owner and the row's
        // position.
        view.setOnClickListener(new LayerClickListener(this));
    }
}
