/*
 * Builds a RecyclerView of tool buttons whose contents depend on the constructor called. Each
 * overload fills items with a fixed list of ToolItem entries, and the argument types and their
 * order decide which list. onCreateViewHolder inflates item_tools into a ToolHolder.
 * onBindViewHolder sets each row's label and icon from the item at that position and fixes the row
 * height when compact is set. Taps go to the listener each ToolHolder attaches, and that holder
 * exposes this adapter.
 */
package app.adapter;

import recycler.AdapterBase;
import recycler.ViewHolderRef;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.iType;


import java.util.ArrayList;

public final class ToolAdapter extends AdapterBase {

    public final OnToolSelectedListener callback;
    public final ArrayList<ToolItem> items = new ArrayList<>();
    /**
     * Read only by compact binding to resolve the row height; three of the six constructors leave
     * it null.
     */
    public Context context;
    /**
     * Only the (Context, OnToolSelectedListener) constructor sets this to true. While it is false,
     * binding never reads context, so the overloads without a Context can still bind.
     */
    public boolean compact;
    public int selected = 0;

    /**
     * The second argument is the view type passed on by onCreateViewHolder; every row uses the
     * same layout.
     */
    private @NonNull ToolHolder onCreateViewHolder2(@NonNull ViewGroup parent, int position) {
        return new ToolHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false));
    }

    private void onBindViewHolder2(@NonNull ToolHolder holder, @SuppressLint("RecyclerView") int position) {
        // Label and icon come from resource IDs in the ToolItem at this position, so each entry
        // must carry a valid string ID and a valid drawable ID.
        holder.nameView.setText(items.get(position).titleRes);
        holder.iconView.setImageResource(items.get(position).iconRes);

        if (compact) {
            // getDimension returns pixels as a float and the cast truncates, so 137.8 becomes 137.
            int textHeight = (int) context.getResources().getDimension(R.dimen._50sdp);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, textHeight);
            // These new LinearLayout params replace the ones from the layout file, so compact rows
            // get zero margins and zero weight whatever item_tools declares.
            holder.toolLayout.setLayoutParams(linearParams);
        }
    }

    /**
     * Fills the list with 15 tools; this is the only overload that turns on compact rows.
     */
    public ToolAdapter(Context activity, OnToolSelectedListener toolListener) {

        this.callback = toolListener;
        this.context = activity;
        items.add(new ToolItem(R.string.drip, R.drawable.ic_drip, iType.DRIP));
        items.add(new ToolItem(R.string.overlay, R.drawable.ic_overlay, iType.EFFECT));
        items.add(new ToolItem(R.string.neon, R.drawable.ic_neon, iType.NEON));
        items.add(new ToolItem(R.string.sketch, R.drawable.ic_sketch, iType.SKETCH));
        items.add(new ToolItem(R.string.sky, R.drawable.ic_sky, iType.SKY));
        items.add(new ToolItem(R.string.glitch, R.drawable.ic_glitch, iType.GLITCH));
        items.add(new ToolItem(R.string.motion, R.drawable.ic_motion, iType.MOTION));
        items.add(new ToolItem(R.string.backdrop, R.drawable.ic_backdrop, iType.BG_CHANGE));
        items.add(new ToolItem(R.string.splash, R.drawable.ic_splash, iType.SPLASH));
        items.add(new ToolItem(R.string.pattern, R.drawable.ic_pattern, iType.PATTERN));
        items.add(new ToolItem(R.string.silhouette, R.drawable.iv_bg, iType.SILHOUETTE));
        items.add(new ToolItem(R.string.frame, R.drawable.ic_frame, iType.FRAME));
        items.add(new ToolItem(R.string.portrait, R.drawable.ic_art, iType.ART));
        items.add(new ToolItem(R.string.profile, R.drawable.ic_profile, iType.PROFILE));
        items.add(new ToolItem(R.string.pixlab, R.drawable.ic_pixlab, iType.PIXLAB));

        compact = true;
    }

    /**
     * Fills the list with six tools. Taking the listener first plus an int is what separates this
     * signature from the (listener, Context) overload.
     */
    public ToolAdapter(OnToolSelectedListener toolListener, Context activity, int mode) {

        this.context = activity;
        this.callback = toolListener;
        items.add(new ToolItem(R.string.edit, R.drawable.ic_editing, iType.EDIT));
        items.add(new ToolItem(R.string.replace, R.drawable.iv_bg, iType.REPLACE));
        items.add(new ToolItem(R.string.vertical, R.drawable.ic_vertical, iType.V_FLIP));
        items.add(new ToolItem(R.string.horizontal, R.drawable.ic_horizontal, iType.H_FLIP));
        items.add(new ToolItem(R.string.rotate,R.drawable.ic_right, iType.ROTATE));
        items.add(new ToolItem(R.string.crop, R.drawable.ic_crop, iType.CROP));
    }

    /**
     * Fills the list with five tools, starting with REFINE; context stays null.
     */
    public ToolAdapter(OnToolSelectedListener toolListener, Object object) {

        this.callback = toolListener;
        items.add(new ToolItem(R.string.refine,R.drawable.ic_refine, iType.REFINE));
        items.add(new ToolItem(R.string.boobs,R.drawable.ic_boobs, iType.ENHANCE));
        items.add(new ToolItem(R.string.height,R.drawable.ic_height, iType.HEIGHT));
        items.add(new ToolItem(R.string.waist,R.drawable.ic_waist, iType.WAIST));
        items.add(new ToolItem(R.string.hips,R.drawable.ic_hips, iType.HIPS));
    }

    /**
     * Fills the list with six tools, starting with LAYER. Passing the same two arguments in the
     * opposite order would call the 15-tool constructor instead.
     */
    public ToolAdapter(OnToolSelectedListener toolListener, Context activity) {

        this.context = activity;
        this.callback = toolListener;
        items.add(new ToolItem(R.string.layout,R.drawable.ic_collage, iType.LAYER));
        items.add(new ToolItem(R.string.border,R.drawable.ic_frame, iType.PADDING));
        items.add(new ToolItem(R.string.ratio,R.drawable.ic_ratio, iType.RATIO));
        items.add(new ToolItem(R.string.bg,R.drawable.ic_backdrop, iType.GRADIENT));
        items.add(new ToolItem(R.string.text,R.drawable.ic_text, iType.TEXT));
        items.add(new ToolItem(R.string.sticker,R.drawable.ic_sticker, iType.STICKER));
    }

    /**
     * Fills the list with eleven tools, starting with FILTER and ADJUST; context stays null.
     */
    public ToolAdapter(OnToolSelectedListener toolListener, int mode) {

        this.callback = toolListener;
        items.add(new ToolItem(R.string.filter, R.drawable.ic_filter, iType.FILTER));
        items.add(new ToolItem(R.string.adjust, R.drawable.ic_set, iType.ADJUST));
        items.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, iType.STICKER));
        items.add(new ToolItem(R.string.paint, R.drawable.ic_paint, iType.DRAW));
        items.add(new ToolItem(R.string.text, R.drawable.ic_text, iType.TEXT));
        items.add(new ToolItem(R.string.overlay, R.drawable.ic_overlay, iType.EFFECT));
        items.add(new ToolItem(R.string.sketch,R.drawable.ic_sketch, iType.SKETCH));
        items.add(new ToolItem(R.string.glitch,R.drawable.ic_glitch, iType.GLITCH));
        items.add(new ToolItem(R.string.dessy, R.drawable.ic_dessy, iType.DESSY));
        items.add(new ToolItem(R.string.backdrop,R.drawable.ic_backdrop, iType.BG_CHANGE));
        items.add(new ToolItem(R.string.blur,R.drawable.ic_hue, iType.BLUR));
    }

    /**
     * Fills the list with seventeen tools, starting with CROP; context stays null.
     */
    public ToolAdapter(OnToolSelectedListener toolListener) {

        this.callback = toolListener;
        items.add(new ToolItem(R.string.crop, R.drawable.ic_crop, iType.CROP));
        items.add(new ToolItem(R.string.filter, R.drawable.ic_filter, iType.FILTER));
        items.add(new ToolItem(R.string.adjust, R.drawable.ic_adjust, iType.ADJUST));
        items.add(new ToolItem(R.string.dessy, R.drawable.ic_dessy, iType.DESSY));
        items.add(new ToolItem(R.string.Effect, R.drawable.ic_effect, iType.E_TOOLS));
        items.add(new ToolItem(R.string.cutout, R.drawable.ic_cutout, iType.CUTOUT));
        items.add(new ToolItem(R.string.hsl, R.drawable.ic_hsl, iType.HSL));
        items.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, iType.STICKER));
        items.add(new ToolItem(R.string.exposure, R.drawable.ic_exposure, iType.EXPOSURE));
        items.add(new ToolItem(R.string.paint, R.drawable.ic_paint, iType.DRAW));
        items.add(new ToolItem(R.string.mosaic, R.drawable.ic_mosaic, iType.MOSAIC));
        items.add(new ToolItem(R.string.text, R.drawable.ic_text, iType.TEXT));
        items.add(new ToolItem(R.string.blur, R.drawable.ic_hue, iType.BLUR));
        items.add(new ToolItem(R.string.ratio, R.drawable.ic_ratio, iType.RATIO));
        items.add(new ToolItem(R.string.body, R.drawable.ic_body, iType.BODY));
        items.add(new ToolItem(R.string.mirror, R.drawable.ic_mirror, iType.MIRROR));
        items.add(new ToolItem(R.string.square,R.drawable.ic_shape, iType.SQUARE));
    }

    @Override
    public int getItemCount() {
        // The count is whatever the chosen constructor built, from 5 to 17 entries.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderRef holder, int position) {
        // The cast holds because onCreateViewHolder below creates only ToolHolder instances.
        onBindViewHolder2((ToolHolder) holder, position);
    }

    @Override
    public ViewHolderRef onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        // RecyclerView is a ViewGroup, so the parent passes straight to the private helper.
        return onCreateViewHolder2((ViewGroup) parent, viewType);
    }
}
