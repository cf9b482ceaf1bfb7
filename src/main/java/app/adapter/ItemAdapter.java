/*
 * Binds each entry of a Datum's details list into a RecyclerView row of a tool picker. The
 * constructor-fixed viewType picks one of two row layouts for the whole list. onBindViewHolder
 * reads the tool kind from the hosting Activity's launch intent on every bind and branches on it:
 * it loads the row's image with Glide, chooses between a plain icon tile and an image tile, and
 * sets padding, margins, tints and scale. selectedPosition is the shared state: each bind colours
 * the matching row, resetSelection moves it to 1 and notifies the listener, clearSelection moves
 * it to 0 silently, and both rebind every row.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.views.CornerLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.listener.OnIndexChangedListener;
import app.listener.OnPositionSelectedListener;
import app.listeners2.AppUtils;
import com.bumptech.glide.request.RequestOptions;
import recycler.AdapterBase;
import recycler.ViewHolderRef;

/**
 * A single adapter serves every tool screen; the list length and the layout never depend on
 * openType, only the binding does.
 */
public final class ItemAdapter extends AdapterBase {

    /**
     * Fixed at construction. 0 selects the item_item layout with AdjustToolViewHolder, and any
     * other value selects item_list with ListViewHolder. It also decides which group of openType
     * branches a bind can reach.
     */
    public final int viewType;
    /**
     * Must be an Activity, because each bind casts it to read the launch intent; it also supplies
     * resources and the Glide request scope.
     */
    public final Context context;
    /**
     * Its details list is indexed directly by adapter position, so row n always shows details
     * entry n.
     */
    public final Datum data;
    /**
     * Drawable shown in the icon tile at position 0 by most tool kinds; the mosaic legacy tiles
     * and the second icon tile of the ratio, drip and neon kinds use built-in drawables instead.
     */
    public final int placeholderResource;
    /**
     * Switches a tool kind between two variants, which differ in which details field is loaded,
     * which file suffix is appended and which layout tweaks apply.
     */
    public final boolean legacyViewType;
    /**
     * Told the new position only by resetSelection; no bind calls it.
     */
    public final OnPositionSelectedListener listener;
    public final OnIndexChangedListener callback;

    /**
     * Row drawn highlighted. It starts at 1, the same value resetSelection restores, while
     * clearSelection sets 0. Nothing here bounds it, so a value past the last row leaves every row
     * unhighlighted.
     */
    public int selectedPosition = 1;

    /**
     * Copy of the intent extra, overwritten on every bind. A null extra makes the first
     * equalsIgnoreCase call throw NullPointerException.
     */
    public String openType;
    /**
     * Pixel sizes of two dimension resources, recomputed at each bind before any branch reads
     * them. The int cast truncates the float from getDimension, so 13.75 becomes 13.
     */
    public int paddingLarge, paddingMedium;

    /**
     * Only stores the arguments; nothing is validated or bound until RecyclerView asks for views.
     */
    public ItemAdapter(Context context, Datum data, int placeholderResource, boolean legacyViewType, OnPositionSelectedListener listener, OnIndexChangedListener callback, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.data = data;
        this.placeholderResource = placeholderResource;
        this.legacyViewType = legacyViewType;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // Both cases return the details size, so an empty list yields zero rows and no bind is
        // ever called.
        switch (viewType) {
            case 0:
                return data.getDetails().size();
            default:
                return data.getDetails().size();
        }
    }

    @Override
    public final ViewHolderRef onCreateViewHolder(RecyclerView parent, int viewType) {
        // Switches on the field, not the parameter, so every row of one adapter inflates the same
        // layout whatever item view type RecyclerView passes. Inflating with attachToRoot false
        // leaves attaching the row to RecyclerView.
        switch (this.viewType) {
            case 0:
                return new AdjustToolViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item, parent, false));
            default:
                return new ListViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderRef holder, int position) {
        // Both cases run the same opening steps and then branch per tool kind. Case 0 handles
        // OPEN_FILTER, OPEN_BLUR, OPEN_BG, OPEN_MOSAIC, OPEN_MIRROR, OPEN_PIX, OPEN_PATTERN,
        // OPEN_RATIO, OPEN_SKETCH and OPEN_COLLAGE. The default case handles OPEN_DRIP, OPEN_FRAME
        // and OPEN_NEON; a kind matching none of them only gets the shared steps.
        switch (viewType) {
            case 0: {
                // local variables
                AdjustToolViewHolder adjustToolViewHolder = (AdjustToolViewHolder) holder;
                // Read anew on each bind, so the intent must keep the extra for the adapter's
                // whole life; the cast throws ClassCastException if context is not an Activity.
                openType = ((Activity) context).getIntent().getStringExtra(Constants.OPEN);

                // get items
                String thumbImage = data.getDetails().get(position).getThumb();
                // Each field is fetched with the same position, so all six values come from one
                // details entry.
                String mainImage = data.getDetails().get(position).getImage();
                String title = data.getDetails().get(position).getTitle();

                // These are boxed Booleans that the if tests below unbox, so a null value in a
                // details entry throws NullPointerException.
                Boolean showLine = data.getDetails().get(position).getLine();
                Boolean isPro = data.getDetails().get(position).getPro();
                Boolean hasAd = data.getDetails().get(position).getAd();

                // init views
                TextView titleTV = adjustToolViewHolder.titleView;
                View lineView = adjustToolViewHolder.lineView;
                CornerLayout editItemCL = adjustToolViewHolder.editItem;
                CornerLayout editNoneCL = adjustToolViewHolder.editNone;

                // set values
                titleTV.setText(title);

                // Stored in fields on every bind; in this case only the mosaic branch reads
                // paddingLarge, and only the mirror and pix branches read paddingMedium.
                paddingLarge = (int) context.getResources().getDimension(R.dimen._10sdp);
                paddingMedium = (int) context.getResources().getDimension(R.dimen._7sdp);

                // handle gui
                if (selectedPosition == position) {
                    // The highlighted row's title and both tile outlines take mainColor. Other
                    // rows get stroke value 0, the fully transparent ARGB colour, and a title
                    // colour chosen by Config.isDark. Both paths set all three, so a recycled row
                    // never keeps a stale highlight.
                    titleTV.setTextColor(context.getResources().getColor(R.color.mainColor));
                    editItemCL.setStrokeColor(context.getResources().getColor(R.color.mainColor));
                    editNoneCL.setStrokeColor(context.getResources().getColor(R.color.mainColor));
                } else {
                    editNoneCL.setStrokeColor(0);
                    if (Config.isDark)
                        titleTV.setTextColor(context.getResources().getColor(R.color.white));
                    else
                        titleTV.setTextColor(context.getResources().getColor(R.color.black));
                    editItemCL.setStrokeColor(0);
                }

                // Set on every row either way, because a recycled row may arrive with either
                // visibility.
                if (showLine) lineView.setVisibility(View.VISIBLE);
                else lineView.setVisibility(View.GONE);

                // When Constants.isSubactive is true the badges are not touched, so they keep
                // whatever visibility the inflated layout or an earlier bind gave them.
                if (!Constants.isSubactive) {
                    ImageView proIV = adjustToolViewHolder.proBadge;
                    if (isPro) proIV.setVisibility(View.VISIBLE);
                    else proIV.setVisibility(View.GONE);
                    ImageView adIV = adjustToolViewHolder.adBadge;
                    if (hasAd) adIV.setVisibility(View.VISIBLE);
                    else adIV.setVisibility(View.GONE);
                }

                // RecyclerView reuses holders, so a property a branch sets (padding, tint, scale
                // type, the adjust marker) stays on that view when it is rebound for another
                // position, unless the branch taken then sets it again.
                ImageView adjustIV = adjustToolViewHolder.adjustView;
                ImageView noneIV = adjustToolViewHolder.noneView;
                View dividerView = adjustToolViewHolder.extraView;
                View itemLayout = adjustToolViewHolder.noneItem;
                ImageView itemIV = adjustToolViewHolder.itemImage;

                // handle requests
                if (openType.equalsIgnoreCase(Constants.OPEN_FILTER)) {
                    // OPEN_FILTER is tested in a standalone if, not in the else-if chain below, so
                    // the chain is still tested after it runs. The legacy variant loads the thumb
                    // field and shows the adjust marker only on the selected row; the other
                    // variant loads the image field.
                    if (legacyViewType) {
                        if (selectedPosition == position)
                            adjustIV.setVisibility(View.VISIBLE);
                        else adjustIV.setVisibility(View.GONE);
                        // Each request prepends the fixed host prefix to a field of the details
                        // entry and sets the launcher icon as Glide's error image. It is then
                        // passed to AppUtils.loadGlideImage together with the loading drawable and
                        // the target view.
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + thumbImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    }
                    // Position 0 becomes the icon tile with the divider after it, and the return
                    // ends the bind before the chain below runs. Later rows show the image tile
                    // and fall through to the chain.
                    if (position == 0) {
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.GONE);
                        noneIV.setImageResource(placeholderResource);
                        return;
                    }
                    itemLayout.setVisibility(View.VISIBLE);
                    editNoneCL.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                }
                // Unlike OPEN_FILTER, blur toggles the adjust marker in the non-legacy variant;
                // both variants load the image field unchanged.
                if (openType.equalsIgnoreCase(Constants.OPEN_BLUR)) {
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        if (selectedPosition == position)
                            adjustIV.setVisibility(View.VISIBLE);
                        else adjustIV.setVisibility(View.GONE);
                    }
                    // Same tile split as OPEN_FILTER: icon tile plus divider at 0, image tile at
                    // every other position.
                    if (position == 0) {
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.GONE);
                        noneIV.setImageResource(placeholderResource);
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_BG)) {
                    // OPEN_BG loads the thumb field with a variant-dependent suffix, .png for
                    // legacy and .webp otherwise; for a thumb value a1 that gives a1.png or
                    // a1.webp after the prefix.
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + thumbImage + ".png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + thumbImage + ".webp")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    }
                    if (position == 0) {
                        editNoneCL.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.GONE);
                        dividerView.setVisibility(View.VISIBLE);
                        noneIV.setImageResource(placeholderResource);
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_MOSAIC)) {
                    // Mosaic legacy keeps three fixed tool tiles at positions 0 to 2, each with
                    // its own drawable and a paddingLarge inset on every side. The divider appears
                    // only after the third tile. From position 3 on, details entries show as
                    // centre-cropped images, and the load is still issued for positions 0 to 2
                    // even though their image tile is hidden.
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage + ".webp")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        if (position == 0) {
                            itemLayout.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            noneIV.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
                            noneIV.setImageResource(R.drawable.ic_hue);
                        } else if (position == 1) {
                            itemLayout.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            noneIV.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
                            noneIV.setImageResource(R.drawable.ic_mosaic);
                        } else if (position == 2) {
                            itemLayout.setVisibility(View.GONE);
                            dividerView.setVisibility(View.VISIBLE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            noneIV.setPadding(paddingLarge, paddingLarge, paddingLarge, paddingLarge);
                            noneIV.setImageResource(R.drawable.ic_sketch);
                        } else {
                            itemLayout.setVisibility(View.VISIBLE);
                            editNoneCL.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);
                            // CENTER_CROP fills the tile and trims whatever part of the image
                            // overflows it.
                            itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Config.setMargins(itemLayout, 8, 0, 8, 0);
                        }
                    } else {
                        // Mosaic non-legacy has no icon tile: every row, position 0 included, is
                        // an image tile with its title shown.
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 10, 0, 10, 0);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_MIRROR)) {
                    // Mirror legacy only loads the image field and sets margins; tile visibility
                    // stays as the layout or a previous bind left it.
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        Config.setMargins(itemLayout, 8, 0, 8, 0);
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + thumbImage + ".png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        // Non-legacy mirror shows the icon tile at position 0. Other rows tint the
                        // image with the item colour over a contrasting background chosen by
                        // Config.isDark, and give it a paddingMedium margin on each side.
                        if (position == 0) {
                            itemLayout.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            dividerView.setVisibility(View.VISIBLE);
                            noneIV.setImageResource(placeholderResource);
                        } else {
                            itemLayout.setVisibility(View.VISIBLE);
                            editNoneCL.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);

                            if (Config.isDark) {
                                editItemCL.backgroundColor = context.getResources().getColor(R.color.itemColorDark);
                                itemIV.setColorFilter(context.getResources().getColor(R.color.itemColorDark));
                                itemIV.setBackgroundColor(context.getResources().getColor(R.color.white));
                            } else {
                                editItemCL.backgroundColor = context.getResources().getColor(R.color.itemColor);
                                itemIV.setColorFilter(context.getResources().getColor(R.color.itemColor));
                                itemIV.setBackgroundColor(context.getResources().getColor(R.color.black));
                            }
                            Config.setMargins(itemIV, paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                        }
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_PIX)) {
                    // OPEN_PIX ignores legacyViewType, and every row issues the load even where
                    // the image tile is then hidden.
                    AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                            .load("https://i.postimg.cc" + mainImage)
                            .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    if (position == 0) {
                        itemLayout.setVisibility(View.GONE);
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        noneIV.setImageResource(placeholderResource);
                    } else {
                        // Replaces the details title with a generated label, so position 3 shows
                        // PX3; only position 0 keeps the title from data.
                        titleTV.setText("PX" + position);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);

                        if (Config.isDark) {
                            editItemCL.backgroundColor = context.getResources().getColor(R.color.itemColorDark);
                            itemIV.setColorFilter(context.getResources().getColor(R.color.itemColorDark));
                            itemIV.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else {
                            editItemCL.backgroundColor = context.getResources().getColor(R.color.itemColor);
                            itemIV.setColorFilter(context.getResources().getColor(R.color.itemColor));
                            itemIV.setBackgroundColor(context.getResources().getColor(R.color.black));
                        }
                        // Pix applies two margins: 2 on the item layout and paddingMedium on the
                        // image inside it.
                        Config.setMargins(itemLayout, 2, 0, 2, 0);
                        Config.setMargins(itemIV, paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_PATTERN)) {
                    // OPEN_PATTERN loads the image field plus .png in both variants; only the
                    // non-legacy variant adds the selection marker, the icon tile and the overlay.
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage + ".png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage + ".png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        if (selectedPosition == position)
                            adjustIV.setVisibility(View.VISIBLE);
                        else adjustIV.setVisibility(View.GONE);
                        if (position == 0) {
                            dividerView.setVisibility(View.VISIBLE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            itemLayout.setVisibility(View.GONE);
                            noneIV.setImageResource(placeholderResource);
                        } else {
                            editNoneCL.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);
                            itemLayout.setVisibility(View.VISIBLE);

                            // Rows after 0 reveal the circle overlay and give it and the image the
                            // same 5 pixel padding so the two line up. FIT_CENTER keeps the whole
                            // image visible, and the tint is white on dark and black otherwise.
                            ImageView overlayIV = adjustToolViewHolder.circleView;
                            overlayIV.setVisibility(View.VISIBLE);
                            int padding = 5;
                            itemIV.setPadding(padding, padding, padding, padding);
                            overlayIV.setPadding(padding, padding, padding, padding);
                            itemIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            if (Config.isDark) {
                                itemIV.setColorFilter(context.getResources().getColor(R.color.white));
                            } else {
                                itemIV.setColorFilter(context.getResources().getColor(R.color.black));
                            }
                        }
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_RATIO)) {
                    // OPEN_RATIO ignores legacyViewType and hides the title first; only positions
                    // 2 and up turn it back on, so the two icon tiles at 0 and 1 stay untitled.
                    titleTV.setVisibility(View.GONE);
                    if (position == 0) {
                        itemLayout.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        editNoneCL.setVisibility(View.VISIBLE);
                        noneIV.setImageResource(placeholderResource);
                    } else if (position == 1) {
                        // Position 1 is a second icon tile showing the picker drawable, and the
                        // divider after it separates the fixed tiles from the image rows.
                        itemLayout.setVisibility(View.GONE);
                        editNoneCL.setVisibility(View.VISIBLE);
                        noneIV.setImageResource(R.drawable.iv_picker);
                        dividerView.setVisibility(View.VISIBLE);
                    } else if (position == 2) {
                        // Positions 2 and 3 load fixed image addresses instead of details fields,
                        // so their details entries supply only the title.
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/QdDDf1CB/color.png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);

                        titleTV.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 10, 0, 10, 0);
                    } else if (position == 3) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/5NL15n4d/degrade.png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 10, 0, 10, 0);
                    } else {
                        // From position 4 on, the image field plus .png is loaded.
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage + ".png")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 10, 0, 10, 0);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_SKETCH)) {
                    // OPEN_SKETCH ignores legacyViewType; every row issues the load, though row 0
                    // then hides its image tile.
                    AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                            .load("https://i.postimg.cc" + mainImage)
                            .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);

                    if (position == 0) {
                        itemLayout.setVisibility(View.GONE);
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        // The icon tile gets corner radius 5, while image rows get 8 below.
                        editNoneCL.setCornerRadius(5);
                        noneIV.setImageResource(placeholderResource);
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        // Image rows are resized to a square whose two sides both come from the
                        // _45sdp dimension in pixels, which replaces the layout params inflated
                        // from XML.
                        editItemCL.setLayoutParams(new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen._45sdp),
                                (int) context.getResources().getDimension(R.dimen._45sdp)));
                        editItemCL.setCornerRadius(8);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 15, 0, 15, 0);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_COLLAGE)) {
                    // OPEN_COLLAGE has no icon tile in either variant: every row shows its image
                    // and title. Legacy loads the image field plus .webp with margin 8; the other
                    // variant loads the bare image field with margin 10.
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage + ".webp")
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 8, 0, 8, 0);
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc/" + mainImage)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        itemIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Config.setMargins(itemLayout, 10, 0, 10, 0);
                    }
                }

                // Without this return, control would fall through into the list-layout case and
                // cast the holder to ListViewHolder.
                return;
            }

            // List layout: the same opening steps as case 0, read from ListViewHolder fields,
            // followed by the OPEN_DRIP, OPEN_FRAME and OPEN_NEON branches.
            default: {
                // local variables
                ListViewHolder listViewHolder = (ListViewHolder) holder;
                // Same precondition as case 0: context must be an Activity whose intent carries
                // the OPEN extra.
                openType = ((Activity) context).getIntent().getStringExtra(Constants.OPEN);

                // get items
                String thumb = data.getDetails().get(position).getThumb();
                String image = data.getDetails().get(position).getImage();
                String title = data.getDetails().get(position).getTitle();

                Boolean showLine = data.getDetails().get(position).getLine();
                Boolean isPro = data.getDetails().get(position).getPro();
                Boolean hasAd = data.getDetails().get(position).getAd();

                // init views
                TextView titleTV = listViewHolder.titleTV;
                CornerLayout editItemCL = listViewHolder.editItemCL;
                CornerLayout editNoneCL = listViewHolder.editNoneCL;
                View lineView = listViewHolder.lineView;

                // set values
                titleTV.setText(title);

                // Recomputed as in case 0; here only drip legacy reads paddingLarge, and only drip
                // non-legacy and neon read paddingMedium.
                paddingLarge = (int) context.getResources().getDimension(R.dimen._10sdp);
                paddingMedium = (int) context.getResources().getDimension(R.dimen._7sdp);

                // handle gui
                if (selectedPosition == position) {
                    // Same highlight rule as case 0, again setting all three colours on both
                    // paths.
                    titleTV.setTextColor(context.getResources().getColor(R.color.mainColor));
                    editItemCL.setStrokeColor(context.getResources().getColor(R.color.mainColor));
                    editNoneCL.setStrokeColor(context.getResources().getColor(R.color.mainColor));
                } else {
                    editNoneCL.setStrokeColor(0);
                    if (Config.isDark)
                        titleTV.setTextColor(context.getResources().getColor(R.color.white));
                    else
                        titleTV.setTextColor(context.getResources().getColor(R.color.black));
                    editItemCL.setStrokeColor(0);
                }

                if (showLine) lineView.setVisibility(View.VISIBLE);
                else lineView.setVisibility(View.GONE);

                // The badges are again left untouched when isSubactive is true.
                if (!Constants.isSubactive) {
                    ImageView proIV = listViewHolder.proIV;
                    if (isPro) proIV.setVisibility(View.VISIBLE);
                    else proIV.setVisibility(View.GONE);
                    ImageView adIV = listViewHolder.adIV;
                    if (hasAd) adIV.setVisibility(View.VISIBLE);
                    else adIV.setVisibility(View.GONE);
                }

                ImageView noneIV = listViewHolder.noneIV;
                View dividerView = listViewHolder.dividerView;
                View itemLayout = listViewHolder.itemLayout;
                ImageView itemIV = listViewHolder.itemIV;

                // handle requests
                if (openType.equalsIgnoreCase(Constants.OPEN_DRIP)) {
                    // In both drip variants, position 0 is the placeholder tile and position 1 the
                    // iv_none tile with the divider after it, so image rows start at 2. Legacy
                    // hides titles and tints the image by theme. Non-legacy shows titles and
                    // insets the image on every side by paddingMedium with FIT_CENTER.
                    if (legacyViewType) {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc" + image)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.GONE);
                        if (position == 0) {
                            itemLayout.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            noneIV.setImageResource(placeholderResource);
                            dividerView.setVisibility(View.GONE);
                        } else if (position == 1) {
                            itemLayout.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            dividerView.setVisibility(View.VISIBLE);
                            noneIV.setImageResource(R.drawable.iv_none);
                        } else {
                            itemLayout.setVisibility(View.VISIBLE);
                            editNoneCL.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);
                            // Legacy pads only the top edge, by paddingLarge, and FIT_XY then
                            // stretches the image to fill the rest of the view without keeping its
                            // aspect ratio.
                            itemIV.setPadding(0, paddingLarge, 0, 0);
                            if (Config.isDark) {
                                itemIV.setColorFilter(context.getResources().getColor(R.color.white));
                            } else {
                                itemIV.setColorFilter(context.getResources().getColor(R.color.black));
                            }
                            itemIV.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    } else {
                        AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                                .load("https://i.postimg.cc" + image)
                                .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                        titleTV.setVisibility(View.VISIBLE);
                        if (position == 0) {
                            itemLayout.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            noneIV.setImageResource(placeholderResource);
                            dividerView.setVisibility(View.GONE);
                        } else if (position == 1) {
                            itemLayout.setVisibility(View.GONE);
                            editNoneCL.setVisibility(View.VISIBLE);
                            dividerView.setVisibility(View.VISIBLE);
                            noneIV.setImageResource(R.drawable.iv_none);
                        } else {
                            itemLayout.setVisibility(View.VISIBLE);
                            editNoneCL.setVisibility(View.GONE);
                            dividerView.setVisibility(View.GONE);
                            itemIV.setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                            itemIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_FRAME)) {
                    // OPEN_FRAME has one variant: icon tile plus divider at position 0, image
                    // tiles after it.
                    AppUtils.loadGlideImage(context, context, R.drawable.iv_loading, Glide.with(context)
                            .load("https://i.postimg.cc/" + image)
                            .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher)), itemIV);
                    if (position == 0) {
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        itemLayout.setVisibility(View.GONE);
                        noneIV.setImageResource(placeholderResource);
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                    }
                } else if (openType.equalsIgnoreCase(Constants.OPEN_NEON)) {
                    // Neon loads two layers. The image field goes into itemIV with a transparent
                    // drawable as both the error image and the thumbnail. The thumb field goes
                    // into overlayIV with the loading drawable as thumbnail and the launcher icon
                    // on error. Both requests are made directly with Glide rather than through
                    // loadGlideImage, and for every row, including rows 0 and 1 whose image tile
                    // is hidden.
                    Glide.with(context)
                            .load("https://i.postimg.cc" + image)
                            .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.drawable.iv_transparent))
                            .thumbnail(Glide.with(context).load(R.drawable.iv_transparent)).into(itemIV);
                    RequestBuilder thumbRequest = Glide.with(context)
                            .load("https://i.postimg.cc" + thumb)
                            .apply(((RequestOptions) AppUtils.newDefaultConfig()).error(R.mipmap.ic_launcher))
                            .thumbnail(Glide.with(context).load(R.drawable.iv_loading));
                    ImageView overlayIV = listViewHolder.overlayIV;
                    thumbRequest.into(overlayIV);
                    // Rows 0 and 1 are icon tiles as in drip. From row 2, the overlay is shown
                    // above the image, and both get the same paddingMedium inset and FIT_CENTER
                    // scaling so the layers align.
                    if (position == 0) {
                        itemLayout.setVisibility(View.GONE);
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.GONE);
                        noneIV.setImageResource(placeholderResource);
                    } else if (position == 1) {
                        itemLayout.setVisibility(View.GONE);
                        editNoneCL.setVisibility(View.VISIBLE);
                        dividerView.setVisibility(View.VISIBLE);
                        noneIV.setImageResource(R.drawable.iv_none);
                    } else {
                        itemLayout.setVisibility(View.VISIBLE);
                        overlayIV.setVisibility(View.VISIBLE);
                        editNoneCL.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        itemIV.setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                        overlayIV.setPadding(paddingMedium, paddingMedium, paddingMedium, paddingMedium);
                        overlayIV.setColorFilter(0);
                        itemIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        overlayIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }

                // Last case of the switch, so this return only ends the method.
                return;
            }
        }
    }

    /**
     * Both cases do the same: selection moves to row 1, the listener is told 1, and every row is
     * rebound so the old highlight clears. The listener runs before the rebind, with
     * selectedPosition already 1.
     */
    public final void resetSelection() {
        switch (viewType) {
            case 0:
                selectedPosition = 1;
                listener.onPositionSelected(1);
                notifyDataSetChanged();
                return;
            default:
                selectedPosition = 1;
                listener.onPositionSelected(1);
                notifyDataSetChanged();
                return;
        }
    }

    /**
     * Moves the highlight to row 0, which is an icon tile in most kinds, and unlike resetSelection
     * does not call the listener. notifyDataSetChanged rebinds every row because the previously
     * selected row is not tracked.
     */
    public final void clearSelection() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

}
