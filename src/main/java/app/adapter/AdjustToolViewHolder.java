/*
 * Holds the views of one ItemAdapter row and wires up its two tap targets. A tap on the row goes
 * through ItemViewClickListener to the adapter's position listener. A tap on the adjust icon goes
 * through AdjustClickListener to the adapter's callback. Both listeners first write the tapped
 * position into the adapter's selectedPosition and then redraw the list, so the adapter and the
 * holders share that single selection field.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

import recycler.ViewHolderRef;

public final class AdjustToolViewHolder extends ViewHolderRef {
    public final CornerLayout editItem;
    public final CornerLayout editNone;
    public final ImageView itemImage;
    public final LinearLayout noneItem;
    public final ImageView noneView;
    public final View lineView;
    public final View extraView;
    public final ImageView adjustView;
    public final ItemAdapter adapter;
    public final ImageView adBadge;
    public final ImageView circleView;
    public final ImageView proBadge;
    public final TextView titleView;

    /**
     * Each view is looked up once here, so later binding reuses the fields. If an id is absent
     * from the inflated layout, findViewById returns null and the first access to that field
     * fails.
     */
    public AdjustToolViewHolder(ItemAdapter itemAdapter, View view) {
        super(view);
        this.adapter = itemAdapter;
        this.titleView = (TextView) view.findViewById(R.id.iTitle);
        this.itemImage = (ImageView) view.findViewById(R.id.iItem);
        this.proBadge = (ImageView) view.findViewById(R.id.ivPro);
        this.adBadge = (ImageView) view.findViewById(R.id.ivAd);
        this.circleView = (ImageView) view.findViewById(R.id.iCircle);
        this.adjustView = (ImageView) view.findViewById(R.id.iAdjust);
        this.noneItem = (LinearLayout) view.findViewById(R.id.oItem);
        this.noneView = (ImageView) view.findViewById(R.id.iNone);
        this.editItem = (CornerLayout) view.findViewById(R.id.eItem);
        this.editNone = (CornerLayout) view.findViewById(R.id.eNone);
        this.lineView = view.findViewById(R.id.iLine);
        this.extraView = view.findViewById(R.id.iLone);
        // Tags the root view with itself, so getTag() on the row returns the row view.
        view.setTag(view);
        view.setOnClickListener(new ItemViewClickListener(this));
        this.adjustView.setOnClickListener(new AdjustClickListener(this));
    }
}
