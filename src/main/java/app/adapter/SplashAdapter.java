/*
 * Builds a fixed list of 85 mask-and-frame entries from the splash assets, in six labelled groups,
 * and binds each position to a row. Each row shows the mask image, a label, a tint for the
 * selected position and an optional badge. The constructor fills the shared static list and a()
 * reports its size. g() inflates the same row layout for every view type, and f() loads the image
 * for a position with Glide and picks colors from selected and Config.isDark. Because the list is
 * static, every instance binds the entries built by the newest instance.
 */
package app.adapter;

import h1.f1_2;
import h1.g0_2;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.i6_2;

import mask.MaskFramePair;
import imaging.AssetUtils;

import java.util.ArrayList;

/**
 * Overrides a, g and f from g0_2. f casts each holder to SplashViewHolder, so a holder of any
 * other type passed to it throws ClassCastException.
 */
public final class SplashAdapter extends g0_2 {

    /**
     * Static, so every instance shares it. Each constructor call empties it and then adds its 85
     * entries, and a() reports that size.
     */
    public static final ArrayList items = new ArrayList();

    /**
     * Position that f() draws in mainColor. No code in this class assigns it, so it stays 0 and
     * the first entry (built with label AN-1) is tinted until another class sets it. A value
     * outside 0..84 tints nothing. Assigning it does not rebind rows by itself.
     */
    public int selected;

    public final SplashCallback listener;
    /**
     * Used by f() for the Glide, color and dimension lookups, so it must remain usable for as long
     * as rows are bound.
     */
    public final Context context;
    /**
     * Per-instance asset base names that f() fills and then indexes by position.
     */
    public final ArrayList maskNames = new ArrayList();


    /**
     * Stores context and listener, then rebuilds the shared list with 85 entries. Each entry pairs
     * splash/mask_k.webp with splash/frame_k.webp for k = 1 to 85, so position p uses file number
     * p+1. All 170 assets are opened here, on every construction, before any row is bound.
     */
    public SplashAdapter(Context context, SplashCallback listener) {
        this.context = context;
        this.listener = listener;
        // Clearing first keeps the size at exactly 85 however many adapters are created. Without
        // it, each new instance would append another 85, and a() would grow to 170, 255 and so on.
        // Any earlier instance now reads these new entries too. If an openAsset call throws,
        // construction stops and the shared list holds only the entries added so far.
        items.clear();
        // Group AN: labels AN-1 to AN-15 at positions 0 to 14, with files 1 to 15. Only AN-15
        // passes true as the third argument.
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_1.webp"), AssetUtils.openAsset(context, "splash/frame_1.webp")), "AN-1", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_2.webp"), AssetUtils.openAsset(context, "splash/frame_2.webp")), "AN-2", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_3.webp"), AssetUtils.openAsset(context, "splash/frame_3.webp")), "AN-3", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_4.webp"), AssetUtils.openAsset(context, "splash/frame_4.webp")), "AN-4", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_5.webp"), AssetUtils.openAsset(context, "splash/frame_5.webp")), "AN-5", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_6.webp"), AssetUtils.openAsset(context, "splash/frame_6.webp")), "AN-6", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_7.webp"), AssetUtils.openAsset(context, "splash/frame_7.webp")), "AN-7", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_8.webp"), AssetUtils.openAsset(context, "splash/frame_8.webp")), "AN-8", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_9.webp"), AssetUtils.openAsset(context, "splash/frame_9.webp")), "AN-9", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_10.webp"), AssetUtils.openAsset(context, "splash/frame_10.webp")), "AN-10", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_11.webp"), AssetUtils.openAsset(context, "splash/frame_11.webp")), "AN-11", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_12.webp"), AssetUtils.openAsset(context, "splash/frame_12.webp")), "AN-12", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_13.webp"), AssetUtils.openAsset(context, "splash/frame_13.webp")), "AN-13", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_14.webp"), AssetUtils.openAsset(context, "splash/frame_14.webp")), "AN-14", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_15.webp"), AssetUtils.openAsset(context, "splash/frame_15.webp")), "AN-15", true));

        // Group BC: labels BC-1 to BC-14 at positions 15 to 28, with files 16 to 29. The label
        // number restarts while the file number keeps counting, e.g. position 15 is BC-1 with
        // mask_16. Only BC-14 passes true.
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_16.webp"), AssetUtils.openAsset(context, "splash/frame_16.webp")), "BC-1", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_17.webp"), AssetUtils.openAsset(context, "splash/frame_17.webp")), "BC-2", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_18.webp"), AssetUtils.openAsset(context, "splash/frame_18.webp")), "BC-3", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_19.webp"), AssetUtils.openAsset(context, "splash/frame_19.webp")), "BC-4", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_20.webp"), AssetUtils.openAsset(context, "splash/frame_20.webp")), "BC-5", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_21.webp"), AssetUtils.openAsset(context, "splash/frame_21.webp")), "BC-6", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_22.webp"), AssetUtils.openAsset(context, "splash/frame_22.webp")), "BC-7", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_23.webp"), AssetUtils.openAsset(context, "splash/frame_23.webp")), "BC-8", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_24.webp"), AssetUtils.openAsset(context, "splash/frame_24.webp")), "BC-9", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_25.webp"), AssetUtils.openAsset(context, "splash/frame_25.webp")), "BC-10", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_26.webp"), AssetUtils.openAsset(context, "splash/frame_26.webp")), "BC-11", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_27.webp"), AssetUtils.openAsset(context, "splash/frame_27.webp")), "BC-12", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_28.webp"), AssetUtils.openAsset(context, "splash/frame_28.webp")), "BC-13", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_29.webp"), AssetUtils.openAsset(context, "splash/frame_29.webp")), "BC-14", true));

        // Group BL: BL-1 to BL-15 at positions 29 to 43, with files 30 to 44. BL-15 alone passes
        // true.
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_30.webp"), AssetUtils.openAsset(context, "splash/frame_30.webp")), "BL-1", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_31.webp"), AssetUtils.openAsset(context, "splash/frame_31.webp")), "BL-2", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_32.webp"), AssetUtils.openAsset(context, "splash/frame_32.webp")), "BL-3", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_33.webp"), AssetUtils.openAsset(context, "splash/frame_33.webp")), "BL-4", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_34.webp"), AssetUtils.openAsset(context, "splash/frame_34.webp")), "BL-5", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_35.webp"), AssetUtils.openAsset(context, "splash/frame_35.webp")), "BL-6", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_36.webp"), AssetUtils.openAsset(context, "splash/frame_36.webp")), "BL-7", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_37.webp"), AssetUtils.openAsset(context, "splash/frame_37.webp")), "BL-8", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_38.webp"), AssetUtils.openAsset(context, "splash/frame_38.webp")), "BL-9", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_39.webp"), AssetUtils.openAsset(context, "splash/frame_39.webp")), "BL-10", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_40.webp"), AssetUtils.openAsset(context, "splash/frame_40.webp")), "BL-11", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_41.webp"), AssetUtils.openAsset(context, "splash/frame_41.webp")), "BL-12", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_42.webp"), AssetUtils.openAsset(context, "splash/frame_42.webp")), "BL-13", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_43.webp"), AssetUtils.openAsset(context, "splash/frame_43.webp")), "BL-14", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_44.webp"), AssetUtils.openAsset(context, "splash/frame_44.webp")), "BL-15", true));

        // Group DR: DR-1 to DR-11 at positions 44 to 54, with files 45 to 55. DR-11 alone passes
        // true.
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_45.webp"), AssetUtils.openAsset(context, "splash/frame_45.webp")), "DR-1", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_46.webp"), AssetUtils.openAsset(context, "splash/frame_46.webp")), "DR-2", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_47.webp"), AssetUtils.openAsset(context, "splash/frame_47.webp")), "DR-3", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_48.webp"), AssetUtils.openAsset(context, "splash/frame_48.webp")), "DR-4", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_49.webp"), AssetUtils.openAsset(context, "splash/frame_49.webp")), "DR-5", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_50.webp"), AssetUtils.openAsset(context, "splash/frame_50.webp")), "DR-6", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_51.webp"), AssetUtils.openAsset(context, "splash/frame_51.webp")), "DR-7", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_52.webp"), AssetUtils.openAsset(context, "splash/frame_52.webp")), "DR-8", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_53.webp"), AssetUtils.openAsset(context, "splash/frame_53.webp")), "DR-9", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_54.webp"), AssetUtils.openAsset(context, "splash/frame_54.webp")), "DR-10", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_55.webp"), AssetUtils.openAsset(context, "splash/frame_55.webp")), "DR-11", true));


        // Group FO: FO-1 to FO-18 at positions 55 to 72, with files 56 to 73. FO-18 alone passes
        // true.
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_56.webp"), AssetUtils.openAsset(context, "splash/frame_56.webp")), "FO-1", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_57.webp"), AssetUtils.openAsset(context, "splash/frame_57.webp")), "FO-2", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_58.webp"), AssetUtils.openAsset(context, "splash/frame_58.webp")), "FO-3", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_59.webp"), AssetUtils.openAsset(context, "splash/frame_59.webp")), "FO-4", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_60.webp"), AssetUtils.openAsset(context, "splash/frame_60.webp")), "FO-5", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_61.webp"), AssetUtils.openAsset(context, "splash/frame_61.webp")), "FO-6", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_62.webp"), AssetUtils.openAsset(context, "splash/frame_62.webp")), "FO-7", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_63.webp"), AssetUtils.openAsset(context, "splash/frame_63.webp")), "FO-8", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_64.webp"), AssetUtils.openAsset(context, "splash/frame_64.webp")), "FO-9", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_65.webp"), AssetUtils.openAsset(context, "splash/frame_65.webp")), "FO-10", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_66.webp"), AssetUtils.openAsset(context, "splash/frame_66.webp")), "FO-11", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_67.webp"), AssetUtils.openAsset(context, "splash/frame_67.webp")), "FO-12", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_68.webp"), AssetUtils.openAsset(context, "splash/frame_68.webp")), "FO-13", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_69.webp"), AssetUtils.openAsset(context, "splash/frame_69.webp")), "FO-14", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_70.webp"), AssetUtils.openAsset(context, "splash/frame_70.webp")), "FO-15", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_71.webp"), AssetUtils.openAsset(context, "splash/frame_71.webp")), "FO-16", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_72.webp"), AssetUtils.openAsset(context, "splash/frame_72.webp")), "FO-17", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_73.webp"), AssetUtils.openAsset(context, "splash/frame_73.webp")), "FO-18", true));


        // Group GT: GT-1 to GT-12 at positions 73 to 84, with files 74 to 85. Unlike the other
        // five groups, its last entry passes false, so no GT entry has the flag set.
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_74.webp"), AssetUtils.openAsset(context, "splash/frame_74.webp")), "GT-1", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_75.webp"), AssetUtils.openAsset(context, "splash/frame_75.webp")), "GT-2", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_76.webp"), AssetUtils.openAsset(context, "splash/frame_76.webp")), "GT-3", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_77.webp"), AssetUtils.openAsset(context, "splash/frame_77.webp")), "GT-4", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_78.webp"), AssetUtils.openAsset(context, "splash/frame_78.webp")), "GT-5", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_79.webp"), AssetUtils.openAsset(context, "splash/frame_79.webp")), "GT-6", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_80.webp"), AssetUtils.openAsset(context, "splash/frame_80.webp")), "GT-7", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_81.webp"), AssetUtils.openAsset(context, "splash/frame_81.webp")), "GT-8", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_82.webp"), AssetUtils.openAsset(context, "splash/frame_82.webp")), "GT-9", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_83.webp"), AssetUtils.openAsset(context, "splash/frame_83.webp")), "GT-10", false));
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_84.webp"), AssetUtils.openAsset(context, "splash/frame_84.webp")), "GT-11", false));
        // Last entry, at position 84 with file 85. The group sizes 15+14+15+11+18+12 sum to the 85
        // that f() uses as its loop bound when it builds mask names. An entry added past position
        // 84 would therefore not get its own mask name in f().
        items.add(new SplashItem(new MaskFramePair(AssetUtils.openAsset(context, "splash/mask_85.webp"), AssetUtils.openAsset(context, "splash/frame_85.webp")), "GT-12", false));
    }

    /**
     * Size of the static list, as filled by the most recent instance.
     */
    @Override
    public final int a() {

        // After any constructor finishes, this is 85. After one that threw partway, it is the
        // number of entries added before the failure.
        return items.size();
    }

    /**
     * Ignores viewType: every row is inflated from item_list and wrapped in a SplashViewHolder
     * tied to this adapter.
     */
    @Override
    public final f1_2 g(androidx.recyclerview.widget.RecyclerView parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent without adding it to the parent. The RecyclerView attaches the row itself.
        return new SplashViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
    }

    /**
     * Binds one position in this order: loads the mask image with Glide, sets the name, tints
     * image and title for selection or theme, shows or hides the badge, and applies padding. Each
     * cast assumes the holder came from g().
     */
    @Override
    public final void f(f1_2 viewHolder, int position) {
        // Appends mask_1 through mask_85 to maskNames on every call, always in the same order. The
        // lookup below therefore resolves position p to mask_(p+1), whatever the list already
        // held.
        for (int i = 1; i <= 85; i++) {
            maskNames.add("mask_" + i);
        }

        // The base URI, the name for this position and the extension are passed to i6_2.h. For
        // example, position 15 selects the name mask_16, which matches the file number of entry
        // BC-1. Glide then fits the image inside the view, and the cast back to RequestBuilder
        // makes into() callable after fitCenter().
        String assetUri = i6_2.h(new StringBuilder("file:///android_asset/splash/"), (String) maskNames.get(position), ".webp");
        ((RequestBuilder) Glide
                .with(context)
                .load(assetUri)
                .fitCenter())
                .into(((SplashViewHolder) viewHolder).image);


        ((SplashViewHolder) viewHolder).title.setText(((SplashItem) items.get(position)).name);

        // Selection takes priority over the theme: with selected = 3, position 3 gets mainColor
        // and every other row gets white or black. setColorFilter(int) applies the color in
        // SRC_ATOP mode, so the drawable's visible pixels take that single color.
        if (selected == position) {
            ((SplashViewHolder) viewHolder).image.setColorFilter(context.getResources().getColor(R.color.mainColor));
            ((SplashViewHolder) viewHolder).title.setTextColor(context.getResources().getColor(R.color.mainColor));
        } else {
            // Config.isDark is read at bind time, so rows already on screen keep their old colors
            // until they are bound again.
            if (Config.isDark) {
                ((SplashViewHolder) viewHolder).image.setColorFilter(context.getResources().getColor(R.color.white));
                ((SplashViewHolder) viewHolder).title.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((SplashViewHolder) viewHolder).image.setColorFilter(context.getResources().getColor(R.color.black));
                ((SplashViewHolder) viewHolder).title.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        // Both branches are needed if a holder is bound again for another position. Setting only
        // VISIBLE would leave the badge from an earlier flagged item in place. GONE also removes
        // the badge from layout.
        if (((SplashItem) items.get(position)).ad) {
            ((SplashViewHolder) viewHolder).badge.setVisibility(View.VISIBLE);
        } else {
            ((SplashViewHolder) viewHolder).badge.setVisibility(View.GONE);
        }


        // getDimension returns pixels as a float for the current display, and the cast truncates,
        // e.g. 10.5 px becomes 10. The same padding goes on all four sides on every bind.
        int padding = (int) context.getResources().getDimension(R.dimen._8sdp);
        ((SplashViewHolder) viewHolder).image.setPadding(padding, padding, padding, padding);

    }


}
