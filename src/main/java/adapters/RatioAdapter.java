/*
 * Shows aspect ratios as bold text labels and reports the one tapped. The constructor copies
 * RATIOS into AspectRatio objects, putting a 10:10 entry first for kind 1. A tap stores the row in
 * selectedPosition and rebinds every row so the highlight moves. It then calls onRatioPicked,
 * which subclasses override to reach their own listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;

import util.AspectRatio;

/**
 * Row of aspect ratios drawn as plain labels. Kind 1 starts with a "Free" entry (10:10), which
 * the crop screen reads as "no fixed ratio".
 */
public class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Eleven width:height pairs, in the order the rows show after any Free entry.
     */
    public static final int[][] RATIOS = {{1, 1}, {4, 5}, {5, 4}, {3, 4}, {4, 3}, {2, 3}, {3, 2},
            {9, 16}, {16, 9}, {1, 2}, {2, 1}};

    public final Context context;
    public final AspectRatio[] ratios;
    public AspectRatioListener listener;
    /**
     * Highlighted row, -1 for none.
     */
    public int selectedPosition = -1;

    public RatioAdapter(Context context, int kind) {
        this.context = context;
        // With kind 1 every table entry shifts one slot right and there are 12 rows; any other
        // kind gives 11.
        int extra = kind == 1 ? 1 : 0;
        ratios = new AspectRatio[RATIOS.length + extra];
        if (extra == 1) {
            ratios[0] = new AspectRatio(10, 10);
        }
        for (int i = 0; i < RATIOS.length; i++) {
            ratios[i + extra] = new AspectRatio(RATIOS[i][0], RATIOS[i][1]);
        }
    }

    public String label(int position) {
        AspectRatio r = ratios[position];
        // Only 10:10 reads as Free; the table holds 1:1, not 10:10, so no table entry is
        // mislabelled. {16, 9} shows as 16:9.
        return r.width == 10 && r.height == 10 ? "Free" : r.width + ":" + r.height;
    }

    /**
     * Hands the tapped ratio to the listener.
     */
    public void onRatioPicked(AspectRatio ratio) {
        if (listener != null) {
            listener.onAspectRatioChanged(ratio);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        int pad = (int) context.getResources().getDimension(R.dimen._10sdp);
        label.setPadding(pad, pad, pad, pad);
        label.setGravity(Gravity.CENTER);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView label = (TextView) holder.itemView;
        label.setText(label(position));
        // The selected row uses mainColor; the rest are white in dark mode and black otherwise.
        int color = position == selectedPosition ? R.color.mainColor : (Config.isDark ? R.color.white : R.color.black);
        label.setTextColor(context.getResources().getColor(color));
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, since rows can move after binding; NO_POSITION means the row
                // is no longer in the list.
                int p = holder.getAdapterPosition();
                if (p == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = p;
                notifyDataSetChanged();
                onRatioPicked(ratios[p]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }
}
