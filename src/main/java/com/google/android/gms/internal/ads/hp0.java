package com.google.android.gms.internal.ads;

import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.MosaicActivity;
import com.AI.photoEditor.removeBg.activities.RatioActivity;
import com.AI.photoEditor.removeBg.model.RingModel;
import com.bumptech.glide.Glide;

import app.adapter.OnLayerIndexSelectedListener;
import app.adapter.SelectionListener;
import app.listeners2.ActivityImageTarget;

/**
 * R8-merged app listener (under a library-looking name): a tap on a catalogue item of category
 * {@code b} loads its picture for the screen in {@code c}. Kind 6: Editor sticker, 7: Mosaic
 * texture, 8: Ratio background.
 */
public final class hp0 implements OnLayerIndexSelectedListener, SelectionListener {
    public final int a;
    public final int b;
    public final Object c;

    public hp0(Object c, int b, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void onLayerIndexSelected(int position) {
        // Sticker paths start with a slash.
        EditorActivity activity = (EditorActivity) c;
        String url = "https://i.postimg.cc" + image(activity.stickersModel, position);
        Glide.with(activity).asBitmap().load(url).into(new ActivityImageTarget(2, this));
    }

    @Override
    public final void select(int position) {
        if (a == 7) {
            MosaicActivity activity = (MosaicActivity) c;
            String url = "https://i.postimg.cc/" + image(activity.mosaicModel, position);
            Glide.with(activity).asBitmap().load(url).into(new ActivityImageTarget(8, this));
        } else {
            RatioActivity activity = (RatioActivity) c;
            String url = "https://i.postimg.cc/" + image(activity.mosaicModel, position);
            Glide.with(activity).asBitmap().load(url).into(new ActivityImageTarget(14, this));
        }
    }

    private String image(RingModel model, int position) {
        return model.getData().get(b).getDetails().get(position).getImage();
    }
}
