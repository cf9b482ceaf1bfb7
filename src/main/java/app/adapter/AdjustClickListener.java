/*
 * Handles a tap on the adjust icon of an adjust-tool row. It stores the row's adapter position as
 * the adapter's selectedPosition, reports that position to the adapter's callback, and then
 * redraws the list.
 */
package app.adapter;

import android.view.View;

public final class AdjustClickListener implements View.OnClickListener {

    public final AdjustToolViewHolder holder;

    public AdjustClickListener(AdjustToolViewHolder adjustToolViewHolder) {
        this.holder = adjustToolViewHolder;
    }

     @Override
    public void onClick(View view) {
        AdjustToolViewHolder adjustToolViewHolder = this.holder;
        adjustToolViewHolder.adapter.selectedPosition = adjustToolViewHolder.getAdapterPosition();
        ItemAdapter itemAdapter = adjustToolViewHolder.adapter;
        itemAdapter.callback.onAdjustSelected(itemAdapter.selectedPosition);
        // A full rebind redraws every row whose selected state changed, including the row that was
        // selected before.
        adjustToolViewHolder.adapter.notifyDataSetChanged();
    }
}
