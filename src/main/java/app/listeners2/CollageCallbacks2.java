/*
 * Turns a tap on a collage item into an image download: index fixes the category, and the tapped
 * position picks one item inside it. onLayerIndexSelected reads the item from stickersModel,
 * stores the full address in the activity's imageUrl and loads it as a bitmap with Glide into
 * ActivityImageTarget kind 0, which adds it as a sticker. select reads from mosaicModel and loads
 * into kind 1, which tiles the bitmap as the collage background.
 */
package app.listeners2;

import android.util.Log;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.activities.CollageActivity;

import app.adapter.OnLayerIndexSelectedListener;
import app.adapter.SelectionListener;

public final class CollageCallbacks2 implements OnLayerIndexSelectedListener, SelectionListener {
    public final CollageActivity activity;
    public final int index;

    public CollageCallbacks2(CollageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onLayerIndexSelected(int position) {
        CollageActivity a = activity;
        String imagePath = a.stickersModel.getData().get(index).getDetails().get(position).getImage();
        StringBuilder sb = new StringBuilder("iClicked: ");
        sb.append(a.stickersModel.getData().get(index).getDetails().get(position).getImage());
        Log.e("ContentValues", sb.toString());
        int i = PhotoX.defaultFlag;
        // The path is appended to the host with no separator here, whereas select adds a slash
        // before it.
        a.imageUrl = "https://i.postimg.cc" + imagePath;
        Log.e("image url==", a.imageUrl);
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(a).asBitmap().load(a.imageUrl);
        // Passing this as the target lets the image callback reach the collage through the
        // activity field.
        builder.into(new ActivityImageTarget(0, this));
    }

    @Override
    public void select(int position) {
        CollageActivity a = activity;
        String imagePath = a.mosaicModel.getData().get(index).getDetails().get(position).getImage();
        int i = PhotoX.defaultFlag;
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(a).asBitmap().load("https://i.postimg.cc/" + imagePath);
        builder.into(new ActivityImageTarget(1, this));
    }
}
