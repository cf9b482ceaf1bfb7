/*
 * Holds one mask row's image view and owning MultiItemAdapter, and routes clicks on the whole row
 * to a MaskClickListener given this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.AI.photoEditor.removeBg.R;

import h1.f1_2;

public final class MaskViewHolder extends f1_2 {

    public final MultiItemAdapter owner;
    public final ImageView image;

    public MaskViewHolder(MultiItemAdapter adapter, View view) {
        super(view);
        owner = adapter;
        image = (ImageView) view.findViewById(R.id.ivImage);
        view.setOnClickListener(new MaskClickListener(this));
    }
}
