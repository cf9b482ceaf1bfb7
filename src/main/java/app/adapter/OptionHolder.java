/*
 * Caches an option row's icon and label and routes taps on the whole row to ItemClickListener,
 * which updates the shared MultiItemAdapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;

import recycler.ViewHolderRef;

public final class OptionHolder extends ViewHolderRef {

    public final ImageView iconView;
    public final TextView labelView;
    /**
     * The click listener reaches selectedIndex and data through this field.
     */
    public final MultiItemAdapter adapter;

    public OptionHolder(MultiItemAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.iconView = (ImageView)view.findViewById(R.id.ivIcon);
        this.labelView = (TextView)view.findViewById(R.id.tvName);
        view.setTag(view);
        view.setOnClickListener(new ItemClickListener(this));
    }
}
