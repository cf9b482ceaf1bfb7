/*
 * Handles two RatioActivity picks. A tapped background entry is loaded by URL through a Glide
 * request into an ActivityImageTarget of kind 13, and a chosen color replaces the save layout's
 * background.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.activities.RatioActivity;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.Details;
import com.google.android.gms.internal.measurement.i6_2;
import app.adapter.SelectionListener;
import app.adapter.OnColorSelectedListener;
import app.adapter.ColorItem;

public final class RatioListener implements SelectionListener, OnColorSelectedListener {
    public final RatioActivity activity;

    public RatioListener(RatioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void select(int position) {
        RatioActivity activity = this.activity;
        // Details come from the first Datum only; position indexes its details list and has to be
        // within it, or get throws.
        String image = ((Details) ((Datum) activity.degradeModel.getData().get(0)).getDetails().get(position)).getImage();
        StringBuilder sb = new StringBuilder("https://i.postimg.cc/");
        int i = PhotoX.defaultFlag;
        // The url is produced by i6_2.h from the prefix builder, the image name and ".png".
        String url = i6_2.h(sb, image, ".png");
        com.bumptech.glide.n_2 request = com.bumptech.glide.b_2.b(activity).c(activity).i().J(url);
        request.I(new ActivityImageTarget(13, activity), request);
    }

    @Override
    public final void onColorSelected(ColorItem item) {
        RatioActivity activity = this.activity;
        activity.saveLayout.setBackgroundColor(item.color);
        // The blurred image is hidden so the solid color shows.
        activity.blurImage.setVisibility(View.GONE);
    }
}
