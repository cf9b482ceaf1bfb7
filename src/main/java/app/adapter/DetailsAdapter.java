/*
 * Shows the Details entries of one Datum as a row of images with titles, styled by the OPEN extra
 * of the host Activity's intent. On each bind the row at selectedIndex is highlighted in mainColor
 * and the divider line is toggled. The pro and ad badges are also set while no subscription is
 * active. The image request is built from the entry's image or thumb name, with separate branches
 * for the ratio, collage and mosaic modes. Any other mode leaves the image as it was.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.AppUtils;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.Details;

import recycler.AdapterBase;
import recycler.ViewHolderRef;

public final class DetailsAdapter extends AdapterBase {
    public final Context context;
    public final Datum datum;

    public final SelectionListener listener;
    /**
     * When true, the ratio and collage branches add a .png suffix to the image name.
     */
    public final boolean usePng;
    public String openMode;
    /**
     * Starts at 1, so the second entry is highlighted before any selection is made.
     */
    public int selectedIndex = 1;

    public DetailsAdapter(Context context2, Datum datum2, boolean usePng, SelectionListener detailsListener) {
        this.context = context2;
        this.datum = datum2;
        this.usePng = usePng;
        this.listener = detailsListener;
    }

    @Override
    public final ViewHolderRef onCreateViewHolder(RecyclerView recyclerView, int i) {
        return new ToolViewHolder(this, LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolderRef viewHolderRef, int i) {
        // The context must be an Activity whose intent carries the OPEN extra, because the mode
        // checks below call equalsIgnoreCase on this value.
        this.openMode = ((Activity) this.context).getIntent().getStringExtra(Constants.OPEN);
        String thumb = ((Details) this.datum.getDetails().get(i)).getThumb();
        String image = ((Details) this.datum.getDetails().get(i)).getImage();
        String title = ((Details) this.datum.getDetails().get(i)).getTitle();
        // The line, ad and pro flags are Boolean objects and are unboxed by the if tests below, so
        // each entry needs all three set.
        Boolean isLine = ((Details) this.datum.getDetails().get(i)).getLine();
        Boolean isAd = ((Details) this.datum.getDetails().get(i)).getAd();
        Boolean isPro = ((Details) this.datum.getDetails().get(i)).getPro();
        ((ToolViewHolder) viewHolderRef).title.setText(title);
        this.context.getResources().getDimension(R.dimen._10sdp);
        this.context.getResources().getDimension(R.dimen._7sdp);
        // The selected row colours its title and both corner strokes in mainColor. Other rows
        // clear the strokes to 0, which is fully transparent, and take a white or black title
        // depending on the dark-mode flag.
        if (this.selectedIndex == i) {
            ((ToolViewHolder) viewHolderRef).title.setTextColor(this.context.getResources().getColor(R.color.mainColor));
            ((ToolViewHolder) viewHolderRef).itemCorner.setStrokeColor(this.context.getResources().getColor(R.color.mainColor));
            ((ToolViewHolder) viewHolderRef).noneCorner.setStrokeColor(this.context.getResources().getColor(R.color.mainColor));
        } else {
            ((ToolViewHolder) viewHolderRef).noneCorner.setStrokeColor(0);
            if (Config.isDark)
                ((ToolViewHolder) viewHolderRef).title.setTextColor(this.context.getResources().getColor(R.color.white));
            else
                ((ToolViewHolder) viewHolderRef).title.setTextColor(this.context.getResources().getColor(R.color.black));
            ((ToolViewHolder) viewHolderRef).itemCorner.setStrokeColor(0);
        }
        // The divider is set both ways on every bind, so a recycled row never keeps another
        // entry's line.
        if (isLine) {
            ((ToolViewHolder) viewHolderRef).line.setVisibility(View.VISIBLE);
        } else {
            ((ToolViewHolder) viewHolderRef).line.setVisibility(View.GONE);
        }
        // Badges are updated only while no subscription is active.
        if (!Constants.isSubactive) {
            // Each badge is set both ways, so a recycled row does not keep the previous entry's
            // badge.
            if (isPro) {
                ((ToolViewHolder) viewHolderRef).pro.setVisibility(View.VISIBLE);
            } else {
                ((ToolViewHolder) viewHolderRef).pro.setVisibility(View.GONE);
            }
            if (isAd) {
                ((ToolViewHolder) viewHolderRef).ad.setVisibility(View.VISIBLE);
            } else {
                ((ToolViewHolder) viewHolderRef).ad.setVisibility(View.GONE);
            }
        }
        // Ratio mode always shows the image layout and hides the none corner. usePng only changes
        // the name; for example, abc becomes abc.png.
        if (this.openMode.equalsIgnoreCase(Constants.OPEN_RATIO)) {
            if (this.usePng) {
                com.bumptech.glide.b_2.b(this.context).b(this.context).m("https://i.postimg.cc/" + image + ".png").C(((d4.f_2) AppUtils.newDefaultConfig()).g(R.mipmap.ic_launcher)).L(com.bumptech.glide.b_2.b(this.context).b(this.context).l(R.drawable.iv_loading)).H(((ToolViewHolder) viewHolderRef).item);
                ((ToolViewHolder) viewHolderRef).itemLayout.setVisibility(View.VISIBLE);
                ((ToolViewHolder) viewHolderRef).noneCorner.setVisibility(View.GONE);
                ((ToolViewHolder) viewHolderRef).item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Returning here stops the request without the suffix below from also being
                // issued.
                return;
            }
            com.bumptech.glide.b_2.b(this.context).b(this.context).m("https://i.postimg.cc/" + image).C(((d4.f_2) AppUtils.newDefaultConfig()).g(R.mipmap.ic_launcher)).L(com.bumptech.glide.b_2.b(this.context).b(this.context).l(R.drawable.iv_loading)).H(((ToolViewHolder) viewHolderRef).item);
            ((ToolViewHolder) viewHolderRef).itemLayout.setVisibility(View.VISIBLE);
            ((ToolViewHolder) viewHolderRef).noneCorner.setVisibility(View.GONE);
            ((ToolViewHolder) viewHolderRef).item.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (this.openMode.equalsIgnoreCase(Constants.OPEN_COLLAGE)) {
            // Collage mode: with usePng, every row loads image plus .png. Without it, row 0 hides
            // its image layout and each other row loads thumb plus .png. The none corner's
            // visibility is not set in this branch.
            if (this.usePng) {
                com.bumptech.glide.b_2.b(this.context).b(this.context).m("https://i.postimg.cc/" + image + ".png").C(((d4.f_2) AppUtils.newDefaultConfig()).g(R.mipmap.ic_launcher)).L(com.bumptech.glide.b_2.b(this.context).b(this.context).l(R.drawable.iv_loading)).H(((ToolViewHolder) viewHolderRef).item);
                ((ToolViewHolder) viewHolderRef).itemLayout.setVisibility(View.VISIBLE);
                ((ToolViewHolder) viewHolderRef).item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else if (i == 0) {
                ((ToolViewHolder) viewHolderRef).itemLayout.setVisibility(View.GONE);
            } else {
                com.bumptech.glide.b_2.b(this.context).b(this.context).m("https://i.postimg.cc/" + thumb + ".png").C(((d4.f_2) AppUtils.newDefaultConfig()).g(R.mipmap.ic_launcher)).L(com.bumptech.glide.b_2.b(this.context).b(this.context).l(R.drawable.iv_loading)).H(((ToolViewHolder) viewHolderRef).item);
                ((ToolViewHolder) viewHolderRef).itemLayout.setVisibility(View.VISIBLE);
                ((ToolViewHolder) viewHolderRef).item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } else if (this.openMode.equalsIgnoreCase(Constants.OPEN_MOSAIC)) {
            // Mosaic mode ignores usePng and loads the image name without a suffix. It also makes
            // the title visible and hides the none corner.
            com.bumptech.glide.b_2.b(this.context).b(this.context).m("https://i.postimg.cc/" + image).C(((d4.f_2) AppUtils.newDefaultConfig()).g(R.mipmap.ic_launcher)).L(com.bumptech.glide.b_2.b(this.context).b(this.context).l(R.drawable.iv_loading)).H(((ToolViewHolder) viewHolderRef).item);
            ((ToolViewHolder) viewHolderRef).title.setVisibility(View.VISIBLE);
            ((ToolViewHolder) viewHolderRef).itemLayout.setVisibility(View.VISIBLE);
            ((ToolViewHolder) viewHolderRef).noneCorner.setVisibility(View.GONE);
            ((ToolViewHolder) viewHolderRef).item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Side margins of 10 on the left and right space the mosaic items apart.
            Config.setMargins(((ToolViewHolder) viewHolderRef).itemLayout, 10, 0, 10, 0);
        }
    }

    @Override
    public final int getItemCount() {
        return this.datum.getDetails().size();
    }

}
