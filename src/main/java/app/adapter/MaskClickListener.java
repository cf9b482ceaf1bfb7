package app.adapter;

import android.view.View;

/**
 * Tap on an HSL swatch: the row becomes the selected one and its channel is reported.
 */
public final class MaskClickListener implements View.OnClickListener {
    public final MaskViewHolder holder;

    public MaskClickListener(MaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        MultiItemAdapter owner = holder.owner;
        owner.selectedIndex = position;
        ((HslSource) owner.data).onChannelSelected(position);
        owner.notifyDataSetChanged();
    }
}
