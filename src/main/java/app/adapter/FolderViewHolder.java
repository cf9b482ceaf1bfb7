/*
 * Holds the views of one folder row, found once from the inflated layout: the cover, name, image
 * count and marker line. It also holds the folder last bound to it, which MediaAdapter sets and
 * FolderClickListener reads on a tap.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ViewHolderRef;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.model.FolderItem;
import com.AI.photoEditor.removeBg.views.CornerImage;

public final class FolderViewHolder extends ViewHolderRef {
  /**
   * Reassigned on every bind, because the holder is recycled across positions.
   */
  public FolderItem folder;
  public final CornerImage cover;
  public final ImageView line;
  public final TextView nameView;
  public final TextView sizeView;
  public final View itemView;

  public FolderViewHolder(View itemView) {
    super(itemView);
    this.itemView = itemView;
    this.cover = (CornerImage) itemView.findViewById(R.id.iCover);
      this.nameView = (TextView)itemView.findViewById(R.id.tvName);
      this.sizeView = (TextView)itemView.findViewById(R.id.tvSize);
      this.line = (ImageView)itemView.findViewById(R.id.iLine);
  }
}
