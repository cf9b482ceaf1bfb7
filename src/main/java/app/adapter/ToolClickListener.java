package app.adapter;

import android.view.View;

/**
 * Click on a DetailsAdapter row: the row becomes the selection, the listener is told its position
 * and every row is redrawn.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final ToolViewHolder holder;

    public ToolClickListener(ToolViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DetailsAdapter adapter = holder.owner;
        adapter.selectedIndex = holder.getAdapterPosition();
        adapter.listener.select(adapter.selectedIndex);
        adapter.notifyDataSetChanged();
    }
}
