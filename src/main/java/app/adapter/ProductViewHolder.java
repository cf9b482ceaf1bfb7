/*
 * Binds the views of one product row and makes the whole row a click target that moves the
 * adapter's selection.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.ViewHolderRef;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

public final class ProductViewHolder extends ViewHolderRef implements View.OnClickListener {
  public final CornerLayout layout;
  public final TextView name;
    public final TextView price;
    public final TextView description;
  public final ProductAdapter adapter;

  public ProductViewHolder(ProductAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
      this.layout = (CornerLayout)view.findViewById(R.id.rfLayout);
      this.description = (TextView)view.findViewById(R.id.tvDescription);
      this.name = (TextView)view.findViewById(R.id.tvName);
      this.price = (TextView)view.findViewById(R.id.tvPrice);
      view.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
      // The position at tap time becomes the selection. The listener receives it before the rows
      // are rebound, and notifyDataSetChanged redraws every row so the old highlight clears.
      int position = this.getPosition();
    this.adapter.selectedIndex = position;
    this.adapter.selectionListener.onPositionSelected(this.adapter.selectedIndex);
    this.adapter.notifyDataSetChanged();
  }
}
