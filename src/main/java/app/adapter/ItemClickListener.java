/*
 * Stores the tapped option row as the adapter's selection and reports that position through the
 * adapter's data, which must implement SelectionListener2. It then rebinds every row, not just the
 * two that changed.
 */
package app.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final OptionHolder holder;

    public ItemClickListener(OptionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedIndex = holder.getPosition();
        ((SelectionListener2) holder.adapter.data).select2(holder.adapter.selectedIndex);
        holder.adapter.notifyDataSetChanged();
    }
}
