/*
 * Connects the collage screen to the text editor and the image picker. A finished text spec
 * becomes a sticker on the collage view, and a picked position loads the matching image as a
 * bitmap. A reset backs out of the screen, but only when no stickers remain.
 */
package app.listeners2;

import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.Details;
import com.google.android.gms.internal.measurement.i6_2;

import app.adapter.SelectionListener;
import app.textedit.StateListener;
import app.text.TextSpec;
import app.text.TextSticker;

public final class CollageCallbacks implements StateListener, SelectionListener {
    public final CollageActivity activity;

    public CollageCallbacks(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    @Override
    public final void onResult(TextSpec textSpec) {
        CollageActivity collageActivity = this.activity;
        TextSticker sticker = new TextSticker(collageActivity.getApplicationContext(), textSpec);
        collageActivity.collageView.addSticker(sticker);
    }

    // Loads the selected image of the first category as a bitmap.
    @Override
    public final void select(int position) {
        CollageActivity collageActivity = this.activity;
        // Only the first Datum is read, so an empty data list, or a position past its details,
        // throws IndexOutOfBoundsException.
        String imagePath = ((Details) ((Datum) collageActivity.degradeModel.getData().get(0)).getDetails().get(position)).getImage();
        StringBuilder urlBuilder = new StringBuilder("https://i.postimg.cc/");
        // The builder, the path and ".png" go to i6_2.h, and its result is the address Glide loads
        // below.
        String imagePathfinal = i6_2.h(urlBuilder, imagePath, ".png");
        com.bumptech.glide.RequestBuilder glideRequestBuilder = com.bumptech.glide.Glide.with(collageActivity).asBitmap().load(imagePathfinal);
        // CollageImageTarget receives the decoded bitmap asynchronously, so this method returns
        // without waiting for the download.
        glideRequestBuilder.into(new CollageImageTarget(collageActivity, 0));
    }

    @Override
    public final void onReset() {
        CollageActivity collageActivity = this.activity;
        if (collageActivity.collageView.getStickers().isEmpty()) {
            collageActivity.onBackPressed();
        }
    }
}
