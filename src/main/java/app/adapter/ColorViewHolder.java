/*
 * Binds one colour swatch and handles its tap. The old and new selected positions are both
 * refreshed with notifyItemChanged, so only those two rows rebind. The ColorItem at the new
 * position is then passed to the adapter's listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

import recycler.ViewHolderRef;

public final class ColorViewHolder extends ViewHolderRef implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final CornerLayout colorView;
    public final TextView titleView;

    public ColorViewHolder(ColorAdapter colorAdapter, View view) {
        super(view);
        this.adapter = colorAdapter;
        this.colorView = (CornerLayout) view.findViewById(R.id.iColor);
        this.titleView = (TextView) view.findViewById(R.id.iTitle);
        view.setOnClickListener(this);
    }

     @Override
    public void onClick(View view) {
        ColorAdapter colorAdapter = this.adapter;
        int i = colorAdapter.selectedIndex;
        colorAdapter.selectedIndex = getAdapterPosition();
        // The previous index is read before it is overwritten. Moving from 2 to 5 therefore
        // refreshes rows 2 and 5.
        colorAdapter.notifyItemChanged(i);
        colorAdapter.notifyItemChanged(colorAdapter.selectedIndex);
        ColorItem colorItem = (ColorItem) colorAdapter.colors.get(colorAdapter.selectedIndex);
        getAdapterPosition();
        colorAdapter.listener.onColorSelected(colorItem);

    }
}
