/*
 * Binds each AdjustModel to an item_tools row, taking the icon from model.icon and the label from
 * getText(). The adapter keeps the caller's list object itself, so later changes by its owner show
 * once the owner notifies the adapter. No click handling is set up here.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.model.AdjustModel;

import java.util.ArrayList;

/**
 * Icon and label rows of the adjust tools. Taps are read by the list's item touch listener.
 */
public final class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.Holder> {
    public final ArrayList<AdjustModel> models;

    public ModelAdapter(ArrayList<AdjustModel> models) {
        this.models = models;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Row positions index models directly, and getItemCount reports models.size(), so every
        // bound position is in range.
        AdjustModel model = models.get(position);
        holder.iconView.setImageDrawable(model.icon);
        holder.labelView.setText(model.getText());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;

        /**
         * Icon and label views are found once per holder and reused on every bind.
         */
        public Holder(View view) {
            super(view);
            iconView = view.findViewById(R.id.ivIcon);
            labelView = view.findViewById(R.id.tvName);
        }
    }
}
