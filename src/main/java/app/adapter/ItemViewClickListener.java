/*
 * Handles a tap on an adjust-tool row. It stores the tapped adapter position as the adapter's
 * selectedPosition and reports it through the adapter's position listener, not through the
 * callback the adjust icon uses. It then rebinds the whole list.
 */
package app.adapter;

import android.view.View;

public final class ItemViewClickListener implements View.OnClickListener {

    public final AdjustToolViewHolder holder;

    public ItemViewClickListener(AdjustToolViewHolder adjustToolViewHolder) {
        this.holder = adjustToolViewHolder;
    }

     @Override
    public void onClick(View view) {
        AdjustToolViewHolder adjustToolViewHolder = this.holder;
        adjustToolViewHolder.adapter.selectedPosition = adjustToolViewHolder.getAdapterPosition();
        ItemAdapter itemAdapter = adjustToolViewHolder.adapter;
        itemAdapter.listener.onPositionSelected(itemAdapter.selectedPosition);
        adjustToolViewHolder.adapter.notifyDataSetChanged();
    }

}
