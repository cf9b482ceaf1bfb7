/*
 * Handles a tap on a layer row: stores its adapter position as the owner's selectedIndex, passes
 * that index on, then has the owner rebind every row.
 */
package app.adapter;

import android.view.View;

public final class LayerClickListener implements View.OnClickListener {

    public final LayerViewHolder holder;

    public LayerClickListener(LayerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LayerViewHolder current = holder;
        current.owner.selectedIndex = current.getAdapterPosition();
        LayerViewHolder clicked = holder;
        // The owner's items field must implement OnPositionSelectedListener, or this cast throws
        // ClassCastException.
        OnPositionSelectedListener positionListener = (OnPositionSelectedListener) clicked.owner.items;
        MultiItemAdapter adapter = clicked.owner;
        positionListener.onPositionSelected(adapter.selectedIndex);
        holder.owner.notifyDataSetChanged();
    }
}
