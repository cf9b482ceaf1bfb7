/*
 * Routes the collage screen's UI callbacks to the shared CollageActivity: background-image and
 * icon picks, color picks, sticker opacity, text edits, panel tabs and ad errors. select and
 * onPositionSelected first store adMode and the chosen image name or index, then gate the action.
 * A pro item without a subscription or purchase opens ProActivity, an ad item with no loaded ad
 * shows adDialog, and otherwise the action runs at once. onAdError reads adMode and those stored
 * fields to run the same action later, so they must be set before the dialog is shown.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.List;

import app.adapter.ColorItem;
import app.adapter.OnColorSelectedListener;
import app.adapter.OnPositionSelectedListener;
import app.adapter.SelectionListener;
import app.adapter.SelectionListener2;
import app.textedit.TextFragment;
import app.ui.Dispatcher;
import sticker.StickerItem;
import sticker.StickerListener;
import app.text.TextSticker;
import ui.backdrop.AdErrorListener;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.model.Details;

public final class CollageListener implements StickerListener, SelectionListener2, AdErrorListener, SelectionListener, OnColorSelectedListener, OnPositionSelectedListener {

    public final CollageActivity activity;

    public CollageListener(CollageActivity collageActivity) {
        this.activity = collageActivity;
    }

    @Override
    public void onAdError() {
        CollageActivity collageActivity = this.activity;
        // adMode records what the user asked for before an ad was requested. 1 loads the
        // chosen background image, 2 opens the chosen detail, and 3 reopens the panel at
        // selectedIndex. Any other value does nothing.
        int i = collageActivity.adMode;
        if (i == 1) {
            collageActivity.loadImage("https://i.postimg.cc/" + collageActivity.imageName + ".png");
        } else if (i == 2) {
            collageActivity.stickersWrapper.setVisibility(View.GONE);
            collageActivity.showMediaList(collageActivity.selectedIndex);
        } else if (i == 3) {
            // Mode 3 swaps the mosaic list for the list layout and its close button, then shows
            // the sub-options for selectedIndex.
            Config.iVisible(collageActivity.listLayout);
            collageActivity.findViewById(R.id.ivClose).setVisibility(View.VISIBLE);
            collageActivity.mosaicRecycler.setVisibility(View.GONE);
            collageActivity.showSubOptions(collageActivity.selectedIndex);
        }
    }

    @Override
    public void onColorSelected(ColorItem colorItem) {
        CollageActivity collageActivity = this.activity;
        collageActivity.collageView.setBackgroundColor(colorItem.color);
        // 0 marks the background as a plain color, replacing the image mode 1 that
        // CollageImageTarget sets.
        collageActivity.collageView.setBackgroundResourceMode(0);
    }

    @Override
    public void onDownloadCancelled() {
        // Cancel and failure both hide the seek bar that onDownloadProgress and onDownloadUpdate
        // show.
        this.activity.stickerSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadFailed() {
        this.activity.stickerSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onDownloadProgress(StickerItem stickerItem) {
        CollageActivity collageActivity = this.activity;
        collageActivity.stickerSeekBar.setVisibility(View.VISIBLE);
        // The seek bar is shown and set to the opacity of the sticker passed in, so it tracks that
        // item.
        collageActivity.stickerSeekBar.setProgress(stickerItem.getOpacity());
    }

    @Override
    public void onDownloadStarted() {
    }

    @Override
    public void onDownloadUpdate(StickerItem stickerItem) {
        CollageActivity collageActivity = this.activity;
        collageActivity.stickerSeekBar.setVisibility(View.VISIBLE);
        collageActivity.stickerSeekBar.setProgress(stickerItem.getOpacity());
    }

    @Override
    public void onPositionSelected(int i) {
        CollageActivity collageActivity = this.activity;
        // Only the first data entry's details are used; i indexes into that list and must be in
        // range.
        List<Details> details = collageActivity.iconsModel.getData().get(0).getDetails();
        collageActivity.adMode = 2;
        // pro is tested before ad below, so an item that is both pro and ad opens ProActivity.
        Boolean pro = details.get(i).getPro();
        Boolean bool = details.get(i).getAd();
        collageActivity.selectedIndex = i;
        if (!Constants.isSubactive && !collageActivity.isPurchased && pro) {
            collageActivity.startActivity(new Intent(collageActivity, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - CollageActivity308");
        } else if (!Constants.isSubactive && !collageActivity.isPurchased && bool) {
            // Example: no subscription, not purchased, pro false, ad true and adLoaded false, so
            // the dialog is shown and the media list waits; with adLoaded true the list opens at
            // once.
            if (!collageActivity.adLoaded) {
                collageActivity.adDialog.show();
            } else {
                collageActivity.stickersWrapper.setVisibility(View.GONE);
                collageActivity.showMediaList(collageActivity.selectedIndex);
            }
        } else {
            collageActivity.stickersWrapper.setVisibility(View.GONE);
            collageActivity.showMediaList(collageActivity.selectedIndex);
        }
    }

    @Override
    public void onStickerReady() {
    }

    @Override
    public void onStickerRemoved() {
    }

    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        if (stickerItem instanceof TextSticker) {
            // Hidden and unselected before TextFragment opens, so the sticker view stops drawing
            // and handling it while the text is edited.
            stickerItem.visible = false;
            CollageActivity collageActivity = this.activity;
            collageActivity.collageView.setHandlingSticker(null);
            TextSticker textSticker = (TextSticker) stickerItem;

            TextFragment textFragment = new TextFragment();
            // The fragment edits the sticker's own textSpec and gets a Dispatcher bound to this
            // listener as its colorPicker.
            textFragment.textStyle = textSticker.textSpec;
            textFragment.show(collageActivity.getSupportFragmentManager(), "TextFragment");
            textFragment.colorPicker = new Dispatcher(15, this);
        }
    }

    @Override
    public void select(int i) {
        CollageActivity collageActivity = this.activity;
        collageActivity.adMode = 1;
        // Each lookup reads index i of the first data entry's details; imageName is stored so that
        // both loadImage here and onAdError build the same image URL from it.
        String imgname = collageActivity.backdropModel.getData().get(0).getDetails().get(i).getImage();
        Boolean pro = collageActivity.backdropModel.getData().get(0).getDetails().get(i).getPro();
        Boolean bool = collageActivity.backdropModel.getData().get(0).getDetails().get(i).getAd();
        collageActivity.imageName = imgname;
        // Same gate as onPositionSelected, with loading the background image as the action.
        if (!Constants.isSubactive && !collageActivity.isPurchased && pro) {
            collageActivity.startActivity(new Intent(collageActivity, ProActivity.class));
            Log.e("ContentValues", "iClicked: Subscription Scren //// - CollageActivity308");
        } else if (!Constants.isSubactive && !collageActivity.isPurchased && bool) {
            if (!collageActivity.adLoaded) {
                collageActivity.adDialog.show();
            } else {
                collageActivity.loadImage("https://i.postimg.cc/" + collageActivity.imageName + ".png");
            }
        } else {
            collageActivity.loadImage("https://i.postimg.cc/" + collageActivity.imageName + ".png");
        }
    }

    @Override
    public void select2(int i) {
        CollageActivity collageActivity = this.activity;
        // Tabs 0, 1 and 2 each show exactly one of the layer list, padding layout and ratio list;
        // any other value leaves all three as they are.
        if (i == 0) {
            collageActivity.layerRecycler.setVisibility(View.VISIBLE);
            collageActivity.ratioRecycler.setVisibility(View.GONE);
            collageActivity.paddingLayout.setVisibility(View.GONE);
        } else if (i == 1) {
            collageActivity.layerRecycler.setVisibility(View.GONE);
            collageActivity.ratioRecycler.setVisibility(View.GONE);
            collageActivity.paddingLayout.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            collageActivity.layerRecycler.setVisibility(View.GONE);
            collageActivity.ratioRecycler.setVisibility(View.VISIBLE);
            collageActivity.paddingLayout.setVisibility(View.GONE);
        }
    }
}
