/*
 * Handles a tap on a layer row. The adapter's items field must hold an
 * OnLayerIndexSelectedListener; it receives the tapped position before the whole list rebinds.
 */
package app.adapter;

import android.view.View;

public final class LayerClickListener2 implements View.OnClickListener {
    public final LayerViewHolder2 holder;

    public LayerClickListener2(LayerViewHolder2 layerViewHolder2) {
        this.holder = layerViewHolder2;
    }


    public void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        ((OnLayerIndexSelectedListener) this.holder.adapter.items).onLayerIndexSelected(adapterPosition);
        this.holder.adapter.notifyDataSetChanged();
    }
}
