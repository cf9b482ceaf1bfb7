/*
 * Shows colours as swatches and tracks one selected index. ColorViewHolder changes that index on
 * tap, and onBindViewHolder reads it to stroke the chosen swatch in black. The colours are parsed
 * from strings in the list returned by b0_2.c(). showLabels picks between two looks. When it is
 * true, a swatch keeps its layout size and shows no title. When it is false, the swatch becomes a
 * fixed-size rectangle with square corners, small side margins and a generated title.
 */
package app.adapter;

import recycler.AdapterBase;
import recycler.ViewHolderRef;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.gms.internal.consent_sdk.b0_2;


import java.util.ArrayList;

public final class ColorAdapter extends AdapterBase {
    public final ArrayList colors = new ArrayList();
    public final Context context;
    public final OnColorSelectedListener listener;
    public final boolean showLabels;
    /**
     * Starts at 0, so the first swatch is drawn selected before any tap.
     */
    public int selectedIndex = 0;

    public ColorAdapter(Context context2, boolean showLabels2, OnColorSelectedListener onColorSelectedListener) {
        this.context = context2;
        this.showLabels = showLabels2;
        this.listener = onColorSelectedListener;
        ArrayList c = b0_2.c();
        // The last two list entries are skipped. With 10 strings, indexes 0 to 7 give 8 colours,
        // and a list of two or fewer entries gives none. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        for (int i = 0; i < c.size() - 2; i++) {
            this.colors.add(new ColorItem(Color.parseColor((String) c.get(i))));
        }
    }

    @Override
    public final ViewHolderRef onCreateViewHolder(RecyclerView recyclerView, int i) {
        return new ColorViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_color, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderRef rcvHolder, int i) {
        String stringExtra = ((Activity) this.context).getIntent().getStringExtra(Constants.OPEN);
        // Unselected swatches get a transparent stroke, so a recycled holder drops the highlight
        // of its earlier row.
        if (this.selectedIndex == i)
            ((ColorViewHolder) rcvHolder).colorView.setStrokeColor(this.context.getResources().getColor(R.color.black));
        else
            ((ColorViewHolder) rcvHolder).colorView.setStrokeColor(this.context.getResources().getColor(R.color.transparent));
        ColorItem colorItem = (ColorItem) this.colors.get(i);
        // When true, only the colour is set and the title is hidden. The early return skips the
        // resizing below, so the swatch keeps its layout size.
        if (this.showLabels) {
            ((ColorViewHolder) rcvHolder).colorView.color = colorItem.color;
            ((ColorViewHolder) rcvHolder).titleView.setVisibility(View.GONE);
            return;
        }
        ((ColorViewHolder) rcvHolder).colorView.setLayoutParams(new LinearLayout.LayoutParams((int) this.context.getResources().getDimension(R.dimen._30sdp), (int) this.context.getResources().getDimension(R.dimen._45sdp)));
        ((ColorViewHolder) rcvHolder).colorView.setCornerRadius(0);
        ((ColorViewHolder) rcvHolder).colorView.color = colorItem.color;
        // Margins of 1 on the left and right keep a small gap between adjacent rectangles.
        Config.setMargins(((ColorViewHolder) rcvHolder).colorView, 1, 0, 1, 0);
        ((ColorViewHolder) rcvHolder).titleView.setVisibility(View.VISIBLE);
        TextView textView = ((ColorViewHolder) rcvHolder).titleView;
        // The title is the row index after a fixed prefix; for example, position 3 shows CL3.
        textView.setText("CL" + i);
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }
}
