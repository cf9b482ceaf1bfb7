/*
 * Caches the icon, label and clickable layout of one tool row. It attaches a
 * SelectionClickListener to that layout only, not the whole row, and hands it this holder, which
 * exposes the ToolAdapter through its adapter field.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.AI.photoEditor.removeBg.R;

import recycler.ViewHolderRef;

public final class ToolHolder extends ViewHolderRef {

    public final ImageView iconView;
    public final TextView nameView;
    public final LinearLayout toolLayout;

    public final ToolAdapter adapter;

    public ToolHolder(ToolAdapter toolAdapter, @NonNull View itemView) {
        super(itemView);

        adapter = toolAdapter;
        iconView = itemView.findViewById(R.id.ivIcon);
        nameView = itemView.findViewById(R.id.tvName);
        toolLayout =  itemView.findViewById(R.id.iTool);
        toolLayout.setOnClickListener(new SelectionClickListener(this));
    }
}
