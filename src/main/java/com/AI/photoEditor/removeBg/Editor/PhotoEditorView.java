/*
 * Relative layout that stacks a base image, an overlay image and a hidden brush view. All three
 * are centred, and the upper two are pinned to the base's top and bottom edges. setImageSource
 * shows a bitmap in both image views and records a copy in a linear history.
 * setImageSourceUndoRedo shows a bitmap without touching that history.
 */
package com.AI.photoEditor.removeBg.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import layouts.IconHost;

import java.util.ArrayList;

import views.BaseImageView;
import drawing.BrushView;

public class PhotoEditorView extends IconHost {
    public BrushView brushDrawingView;
    public ImageView overlayImageView;
    public Bitmap currentBitmap;
    public final ArrayList bitmapHistory = new ArrayList();
    public int historyIndex = -1;
    public BaseImageView baseView;

    public PhotoEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        BaseImageView baseImageView = new BaseImageView(getContext());
        this.baseView = baseImageView;
        baseImageView.setId(1);
        this.baseView.setAdjustViewBounds(true);
        // Rule 13 is CENTER_IN_PARENT. Full width with wrap-content height lets the base size
        // itself to the image through adjustViewBounds.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(13, -1);
        BrushView brushView = new BrushView(getContext());
        this.brushDrawingView = brushView;
        brushView.setVisibility(View.GONE);
        this.brushDrawingView.setId(2);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams2.addRule(13, -1);
        // Rules 6 and 8 align top and bottom to view id 1, the base image, so the brush area
        // matches the image height.
        layoutParams2.addRule(6, 1);
        layoutParams2.addRule(8, 1);
        ImageView imageView = new ImageView(getContext(), attributeSet);
        this.overlayImageView = imageView;
        imageView.setId(3);
        this.overlayImageView.setVisibility(View.VISIBLE);
        this.overlayImageView.setAlpha(1.0f);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams3.addRule(13, -1);
        layoutParams3.addRule(6, 1);
        layoutParams3.addRule(8, 1);
        // Add order sets drawing order: the base is at the bottom, then the overlay, and the brush
        // view on top receives touches first.
        addView(this.baseView, layoutParams);
        addView(this.overlayImageView, layoutParams3);
        addView(this.brushDrawingView, layoutParams2);
    }

    public BrushView getBrushDrawingView() {
        return this.brushDrawingView;
    }

    public Bitmap getCurrentBitmap() {
        return this.currentBitmap;
    }

    public ImageView getGLSurfaceView() {
        return this.overlayImageView;
    }

    public void setImageSource(Bitmap bitmap) {
        this.baseView.setImageBitmap(bitmap);
        if (this.overlayImageView.getHandler() != null) {
            this.overlayImageView.setImageBitmap(bitmap);
        } else {
            this.overlayImageView.setImageBitmap(bitmap);
        }
        this.currentBitmap = bitmap;
        // Each new source is appended to the history. historyIndex starts at -1, so the first
        // image sits at index 0. Entries undone before this edit can't be redone any more.
        this.bitmapHistory.subList(this.historyIndex + 1, this.bitmapHistory.size()).clear();
        // For example, with history [A,B,C] and index 0 after two undos, adding D clears positions
        // 1 to 2, leaving [A,D] with index 1.
        this.bitmapHistory.add(Bitmap.createBitmap(bitmap));
        this.historyIndex++;
    }

    /**
     * Leaves bitmapHistory and historyIndex unchanged, so moving through the history is up to the
     * caller.
     */
    public void setImageSourceUndoRedo(Bitmap bitmap) {
        this.baseView.setImageBitmap(bitmap);
        this.overlayImageView.setImageBitmap(bitmap);
        this.currentBitmap = bitmap;
    }
}
