/*
 * On a tap, copies the owning holder's selected index into its ItemAdapter, reports it to that
 * adapter's listener, then rebinds every row so the highlight moves.
 */
package app.adapter;

import android.view.View;

public final class SelectionClickListener2 implements View.OnClickListener {
  public final ListViewHolder owner;

  public SelectionClickListener2(ListViewHolder owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
      ListViewHolder holder = this.owner;
      holder.itemAdapter.selectedPosition = holder.getSelectedIndex();
      ItemAdapter adapter = holder.itemAdapter;
      adapter.listener.onPositionSelected(adapter.selectedPosition);
      holder.itemAdapter.notifyDataSetChanged();
  }
}
