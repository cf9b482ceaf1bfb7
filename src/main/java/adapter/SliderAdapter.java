/*
 * Lists the home tool cards from the HomeTools constants, skipping the first one, so card position
 * p stands for HomeTools.values()[p + 1] and uses icons[p]. Each card inflates item_tools, shows
 * the constant's name and icon, and reports a tap to the listener by position. The listener can
 * map that position back to a tool through toolAt.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectionListener2;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;

/**
 * Home's tool cards, one per HomeTools value after NONE and in declaration order, so card
 * position p is HomeTools.values()[p + 1]. A tap hands the position to the listener.
 */
public final class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.CardHolder> {
    /**
     * Indexed by card position, so its order must follow the constants after the first; it holds
     * 13 icons.
     */
    public static final int[] icons = {R.drawable.ic_collage, R.drawable.ic_editing, R.drawable.ic_cutout,
            R.drawable.ic_filter, R.drawable.ic_adjust, R.drawable.ic_backdrop, R.drawable.ic_glitch,
            R.drawable.ic_splash, R.drawable.ic_sky, R.drawable.ic_effect, R.drawable.ic_exposure,
            R.drawable.ic_overlay, R.drawable.ic_shadow};
    public final SelectionListener2 listener;

    public SliderAdapter(SelectionListener2 listener) {
        this.listener = listener;
    }

    public static HomeTools toolAt(int position) {
        // Position 0 gives the second constant; toolAt and getItemCount share this offset of one.
        return HomeTools.values()[position + 1];
    }

    @Override
    public int getItemCount() {
        return HomeTools.values().length - 1;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        String name = toolAt(position).name();
        // A constant named SKY would show as Sky: the first letter is kept and the rest is
        // lowercased.
        holder.name.setText(name.charAt(0) + name.substring(1).toLowerCase());
        holder.icon.setImageResource(icons[position]);
    }

    public final class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;
        public final TextView name;

        public CardHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.ivIcon);
            name = view.findViewById(R.id.tvName);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Sends the holder's position as read at tap time.
            listener.select2(getAdapterPosition());
        }
    }
}
