/*
 * Looks up each view of one item_list row once, when the holder is made, so ItemAdapter's binding
 * code can reach them as fields instead of searching the view tree on every bind. The holder also
 * keeps its ItemAdapter and installs a SelectionClickListener2 built on itself, so a tap can get
 * from the row to the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

import recycler.ViewHolderRef;

/**
 * Holder for an item_list row of ItemAdapter. A tap on the row selects it.
 */
public final class ListViewHolder extends ViewHolderRef {
    public final ItemAdapter itemAdapter;
    public final TextView titleTV;
    public final ImageView itemIV;
    public final ImageView proIV;
    public final ImageView adIV;
    public final ImageView overlayIV;
    public final ImageView noneIV;
    public final LinearLayout itemLayout;
    public final CornerLayout editItemCL;
    public final CornerLayout editNoneCL;
    public final View lineView;
    public final View dividerView;

    public ListViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.itemAdapter = itemAdapter;
        // A lookup whose id is absent from the inflated layout leaves its field null.
        this.titleTV = (TextView) view.findViewById(R.id.iTitle);
        this.itemIV = (ImageView) view.findViewById(R.id.iItem);
        this.proIV = (ImageView) view.findViewById(R.id.ivPro);
        this.adIV = (ImageView) view.findViewById(R.id.ivAd);
        this.overlayIV = (ImageView) view.findViewById(R.id.iCircle);
        this.noneIV = (ImageView) view.findViewById(R.id.iNone);
        this.itemLayout = (LinearLayout) view.findViewById(R.id.oItem);
        this.editItemCL = (CornerLayout) view.findViewById(R.id.eItem);
        this.editNoneCL = (CornerLayout) view.findViewById(R.id.eNone);
        this.lineView = view.findViewById(R.id.iLine);
        this.dividerView = view.findViewById(R.id.iLone);
        view.setOnClickListener(new SelectionClickListener2(this));
    }

    /**
     * Gives the row's current adapter position rather than a stored index, so it stays right after
     * rows move; it is RecyclerView.NO_POSITION (-1) while the row has no position.
     */
    public int getSelectedIndex() {
        return getAdapterPosition();
    }
}
