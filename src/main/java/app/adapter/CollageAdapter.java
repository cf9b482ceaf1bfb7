/*
 * Feeds one RecyclerView from a single list whose element type depends on kind: CollageItem
 * layouts for kind 1, font names as String for kind 0, and TextSpec.Shadow for any other kind.
 * Kind 1 rows inflate item_collage into a SquareViewHolder. Every other kind gets an "Aa" TextView
 * built in code and styled per row. selectedIndex is shared: binding uses it to colour the chosen
 * row, and the text rows' click handler moves it and redraws all rows before telling listener.
 */
package app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;

import java.util.ArrayList;
import java.util.List;

import app.text.TextSpec;
import app.utils.FontHelper;
import collage.CollageItem;
import layout.CollageLayout;

/**
 * One list adapter for three lists: collage layouts (kind 1, rows are previews; a tap applies the
 * layout through the CollageHost in listener), fonts (kind 0, told to an ItemSelectListener) and
 * text shadows (kind 2, told to an AdapterCallback).
 */
public final class CollageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int kind;
    /**
     * Row data for every kind, with its element type set by kind; a null list counts as empty in
     * getItemCount.
     */
    public List layouts = new ArrayList();
    public CollageItem selectedLayout;
    /**
     * Must be the type the text rows' handler casts to: ItemSelectListener for kind 0,
     * AdapterCallback for any kind other than 0 and 1.
     */
    public Object listener;
    /**
     * -1 matches no row, so the one-argument constructor starts with nothing highlighted; the list
     * constructor starts on row 0.
     */
    public int selectedIndex = -1;

    public CollageAdapter(Context context) {
        this.context = context;
        this.kind = 1;
    }

    public CollageAdapter(Context context, List items, int kind) {
        this.context = context;
        this.layouts = items;
        this.kind = kind;
        this.selectedIndex = 0;
    }

    @Override
    public int getItemCount() {
        return layouts == null ? 0 : layouts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 1) {
            return new SquareViewHolder(LayoutInflater.from(context).inflate(R.layout.item_collage, parent, false));
        }
        TextView label = new TextView(context);
        int pad = (int) context.getResources().getDimension(R.dimen._10sdp);
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(20);
        label.setText("Aa");
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Selected rows use mainColor; unselected text follows Config.isDark (white or black),
        // while unselected layout previews use itemColorDark.
        int selected = context.getResources().getColor(R.color.mainColor);
        int normal = context.getResources().getColor(Config.isDark ? R.color.white : R.color.black);
        if (kind == 1) {
            CollageItem item = (CollageItem) layouts.get(position);
            SquareViewHolder row = (SquareViewHolder) holder;
            row.squareView.setCollageLayout((CollageLayout) item);
            row.squareView.setCellColor(position == selectedIndex ? selected : context.getResources().getColor(R.color.itemColorDark));
            row.itemView.setOnClickListener(new CollageItemClickListener(this, item, position));
            return;
        }
        TextView label = (TextView) holder.itemView;
        label.setTextColor(position == selectedIndex ? selected : normal);
        if (kind == 0) {
            label.setTypeface(FontHelper.getTypeface(context, (String) layouts.get(position)));
        } else {
            TextSpec.Shadow shadow = (TextSpec.Shadow) layouts.get(position);
            label.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, not the bound one, because rows can move after
                // binding; NO_POSITION means the row has no place in the data now.
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedIndex = p;
                // All rows are rebound, so the old selection loses its colour before the listener
                // hears of the new one.
                notifyDataSetChanged();
                if (kind == 0) {
                    ((ItemSelectListener) listener).onItemSelected(p);
                } else {
                    ((AdapterCallback) listener).onShadowSelected(p);
                }
            }
        });
    }
}
