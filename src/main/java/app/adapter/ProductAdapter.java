/*
 * Lists purchasable products from a list of SkuDetails, showing the title, description and price
 * read from each entry's JSON and highlighting one row. selectedIndex starts at 0, so the first
 * product looks chosen before any tap. ProductViewHolder updates the index on a tap, passes it to
 * the selection listener and rebinds every row. Rows that are not selected follow Config.isDark
 * for their text and background colors.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnPositionSelectedListener;
import recycler.AdapterBase;
import recycler.ViewHolderRef;
import app.ui.BaseActivity;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.views.CornerLayout;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class ProductAdapter extends AdapterBase {
  public final BaseActivity host;
  /**
   * Raw list whose elements are cast to SkuDetails in onBindViewHolder.
   */
  public final List skus;
  public final OnPositionSelectedListener selectionListener;
  public final Context context;
  /**
   * Index of the highlighted row; ProductViewHolder writes it directly.
   */
  public int selectedIndex;

  public ProductAdapter(BaseActivity host, List skus, OnPositionSelectedListener selectionListener, Context context) {
    super();
    this.selectedIndex = 0;
    this.host = host;
    this.skus = skus;
    this.selectionListener = selectionListener;
    this.context = context;
  }

  @Override
  public final int getItemCount() {
      // A null list, or any other failure of size(), gives zero rows instead of throwing out of
      // the RecyclerView layout pass.
      try {
          return this.skus.size();
      } catch (Exception e) {
          return 0;
      }
  }

  @Override
  public final void onBindViewHolder(ViewHolderRef viewHolder, int position) {
      ProductViewHolder holder = (ProductViewHolder)viewHolder;
      // optString returns an empty string when the key is absent, so a missing field shows as
      // blank text rather than failing.
      String title = ((SkuDetails)this.skus.get(position)).b.optString("title");
      TextView name = holder.name;
      name.setText(title);
      String description = ((SkuDetails)this.skus.get(position)).b.optString("description");
      TextView descriptionView = holder.description;
      descriptionView.setText(description);
      String price = ((SkuDetails)this.skus.get(position)).b.optString("price");
      TextView priceView = holder.price;
      priceView.setText(price);
      // Every branch sets all of the colors, because holders are recycled and a row that was
      // highlighted earlier must be fully reset.
      int selected = this.selectedIndex;
      CornerLayout layout = holder.layout;
    if (selected == position) {
        layout.setStrokeColor(this.context.getResources().getColor(R.color.mainColor));
        layout.backgroundColor = this.context.getResources().getColor(R.color.mainColor);
        name.setTextColor(this.context.getResources().getColor(R.color.white));
        priceView.setTextColor(this.context.getResources().getColor(R.color.white));
        descriptionView.setTextColor(this.context.getResources().getColor(R.color.white));
    } else {
        priceView.setTextColor(this.context.getResources().getColor(R.color.mainColor));
        if (Config.isDark) {
            name.setTextColor(this.context.getResources().getColor(R.color.white));
            descriptionView.setTextColor(this.context.getResources().getColor(R.color.white));
            layout.setStrokeColor(this.context.getResources().getColor(R.color.lineColorDark));
            layout.backgroundColor = this.context.getResources().getColor(R.color.BackgroundColorDark);
        } else {
            name.setTextColor(this.context.getResources().getColor(R.color.black));
            descriptionView.setTextColor(this.context.getResources().getColor(R.color.black));
            layout.setStrokeColor(this.context.getResources().getColor(R.color.itemColor));
            layout.backgroundColor = this.context.getResources().getColor(R.color.BackgroundColor);
        }
    }

  }

  @Override
  public final ViewHolderRef onCreateViewHolder(RecyclerView parent, int viewType) {
      // Inflates with the host's base context rather than the parent's, so the host's theme does
      // not reach the item views.
      View view = LayoutInflater.from(this.host.getBaseContext()).inflate(R.layout.item_pro, parent, false);
    return new ProductViewHolder(this, view);
  }
}
