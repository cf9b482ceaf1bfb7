/*
 * One adapter class serves four lists, picked by viewType, which each constructor fixes. The
 * untyped fields change meaning with the mode. items is a List of DrawableItem or OptionTool in
 * modes 0 to 2, but holds the position listener in sticker mode. data holds the HslSource, the
 * SelectionListener2 for tools, or the sticker Datum. onCreateViewHolder, onBindViewHolder and
 * getItemCount all switch on viewType, so each holder cast matches the constructor used.
 * selectedIndex drives the highlight in every mode except languages.
 */
package app.adapter;

import recycler.AdapterBase;
import recycler.ViewHolderRef;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.AppUtils;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.Details;
import com.AI.photoEditor.removeBg.tools.OptionTool;


import java.util.ArrayList;
import java.util.List;

public final class MultiItemAdapter extends AdapterBase {
    /**
     * HslSource in mode 0, SelectionListener2 in mode 2, Datum in sticker mode, and null in
     * language mode because that constructor never sets it.
     */
    public Object data;
    /**
     * A List in modes 0 to 2, but the OnPositionSelectedListener in sticker mode, where casting it
     * to List would fail.
     */
    public Object items;
    public final Context context;
    // 0: HSL colours, 1: locales, 2: tools, anything else: stickers
    public final int viewType;
    public int selectedIndex;

    /**
     * HSL mode has seven fixed swatches in this order: red, magenta, yellow, white, green, cyan,
     * blue. Index 0, red, starts selected.
     */
    public MultiItemAdapter(Context context, HslSource hslSource) {
        this.items = new ArrayList();
        this.selectedIndex = 0;
        this.viewType = 0;
        this.context = context;
        this.data = hslSource;
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_red));
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_magenta));
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_yellow));
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_white));
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_green));
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_cyan));
        ((List) this.items).add(new DrawableItem(R.drawable.hsl_blue));
    }

    @Override
    public final ViewHolderRef onCreateViewHolder(RecyclerView recyclerView2, int i) {
        switch (this.viewType) {
            case 0:
                // HSL rows inflate from the parent view's context, while the other modes use the
                // adapter's stored context.
                return new MaskViewHolder(this, LayoutInflater.from(recyclerView2.getContext()).inflate(R.layout.item_hsl, recyclerView2, false));
            case 1:
                return new LanguageHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_locale, recyclerView2, false));
            case 2:
                return new OptionHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_tools, recyclerView2, false));
            default:
                return new LayerViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_sticker, recyclerView2, false));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderRef viewHolderRef, int i) {
        switch (this.viewType) {
            case 0:
                DrawableItem drawableItem = (DrawableItem) ((List) this.items).get(i);
                ((MaskViewHolder) viewHolderRef).image.setBackgroundResource(drawableItem.resId);
                // The selected swatch gets an overlay image on top of its colour background. Other
                // swatches clear it, so recycled holders lose an old overlay.
                if (this.selectedIndex == i)
                    ((MaskViewHolder) viewHolderRef).image.setImageDrawable(this.context.getResources().getDrawable(R.drawable.hsl_selected));
                else
                    ((MaskViewHolder) viewHolderRef).image.setImageDrawable(null);
                break;
            case 1:
                OptionTool optionTool1 = (OptionTool) ((List) this.items).get(i);
                ((LanguageHolder) viewHolderRef).nameView.setText(optionTool1.name);
                ((LanguageHolder) viewHolderRef).flagView.setImageResource(optionTool1.image);
                // Language rows carry no selection state; only the theme flag picks the text
                // colour.
                if (Config.isDark)
                    ((LanguageHolder) viewHolderRef).nameView.setTextColor(this.context.getResources().getColor(R.color.white));
                else {
                    ((LanguageHolder) viewHolderRef).nameView.setTextColor(this.context.getResources().getColor(R.color.black));
                }
                break;
            case 2:
                // The selected tool tints its label and icon in mainColor. Other tools use white
                // in dark mode and black in light mode.
                if (this.selectedIndex == i) {
                    ((OptionHolder) viewHolderRef).labelView.setTextColor(this.context.getResources().getColor(R.color.mainColor));
                    ((OptionHolder) viewHolderRef).iconView.setColorFilter(this.context.getResources().getColor(R.color.mainColor));
                } else if (Config.isDark) {
                    ((OptionHolder) viewHolderRef).labelView.setTextColor(this.context.getResources().getColor(R.color.white));
                    ((OptionHolder) viewHolderRef).iconView.setColorFilter(this.context.getResources().getColor(R.color.white));
                } else {
                    ((OptionHolder) viewHolderRef).labelView.setTextColor(this.context.getResources().getColor(R.color.black));
                    ((OptionHolder) viewHolderRef).iconView.setColorFilter(this.context.getResources().getColor(R.color.black));
                }
                OptionTool optionTool = (OptionTool) ((List) this.items).get(i);
                ((OptionHolder) viewHolderRef).labelView.setText(optionTool.name);
                ((OptionHolder) viewHolderRef).iconView.setImageResource(optionTool.image);
                break;
            default:
                String image = ((Details) ((Datum) this.data).getDetails().get(i)).getImage();
                Boolean isPro = ((Details) ((Datum) this.data).getDetails().get(i)).getPro();
                Boolean isAd = ((Details) ((Datum) this.data).getDetails().get(i)).getAd();
                // The image name is appended to a fixed base with no separator, so it must start
                // with its own path separator. Glide shows a loading thumbnail while the image
                // loads and the launcher icon on error.
                com.bumptech.glide.Glide.with(this.context).load("https://i.postimg.cc" + image).apply(((com.bumptech.glide.request.RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)).thumbnail(com.bumptech.glide.Glide.with(this.context).load(R.drawable.iv_loading)).into(((LayerViewHolder) viewHolderRef).image);
                // The selected sticker gets the stickerColor background and the others get a
                // transparent one, so recycled rows drop an old highlight.
                if (this.selectedIndex == i)
                    ((LayerViewHolder) viewHolderRef).layer.setBackgroundColor(this.context.getResources().getColor(R.color.stickerColor));
                else {
                    ((LayerViewHolder) viewHolderRef).layer.setBackgroundColor(this.context.getResources().getColor(R.color.transparent));
                }
                // Badges change only while no subscription is active; otherwise the row keeps its
                // earlier badge visibility.
                if (!Constants.isSubactive) {
                    if (isPro)
                        ((LayerViewHolder) viewHolderRef).pro.setVisibility(View.VISIBLE);
                    else {
                        ((LayerViewHolder) viewHolderRef).pro.setVisibility(View.GONE);
                    }
                    if (isAd)
                        ((LayerViewHolder) viewHolderRef).ad.setVisibility(View.VISIBLE);
                    else
                        ((LayerViewHolder) viewHolderRef).ad.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Sticker mode starts with selectedIndex 90, so no sticker is highlighted at first unless the
     * list has at least 91 entries.
     */
    public MultiItemAdapter(Context context, Datum datum, OnPositionSelectedListener onPositionSelectedListener) {
        this.selectedIndex = 90;
        this.viewType = 3;
        this.context = context;
        this.data = datum;
        this.items = onPositionSelectedListener;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            case 2:
                return ((List) this.items).size();
            default:
                // The sticker count follows the Datum's details list.
                return ((Datum) this.data).getDetails().size();
        }
    }

    /**
     * Language mode keeps the caller's list itself rather than the new ArrayList, so later changes
     * to that list appear after a notify.
     */
    public MultiItemAdapter(Context context, List list) {
        this.items = new ArrayList();
        this.selectedIndex = 100;
        this.viewType = 1;
        this.items = list;
        this.context = context;
    }

    /**
     * Tool mode starts with index 0 selected and keeps in data the listener that reset() calls.
     */
    public MultiItemAdapter(Context context, List list, SelectionListener2 selectionListener2) {
        this.items = new ArrayList();
        this.selectedIndex = 0;
        this.viewType = 2;
        this.context = context;
        this.items = list;
        this.data = selectionListener2;
    }

    /**
     * Meant for tool mode, since data must be a SelectionListener2. It selects the first tool,
     * reports index 0 to the listener, then rebinds every row.
     */
    public final void reset() {
        this.selectedIndex = 0;
        ((SelectionListener2) this.data).select2(this.selectedIndex);
        notifyDataSetChanged();
    }
}
