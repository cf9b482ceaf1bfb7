/*
 * An ImageView that reads a loading type from its XML attributes while it is constructed. Any
 * exception raised while setting up the renderer is caught and printed, so inflating the layout
 * still yields the view.
 */
package com.AI.photoEditor.removeBg.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import renderer.LoadingRenderer;
import renderer.LoadingRendererFactory;
import renderer.SpriteFactory;

import attrs.Styleables;

public class LoadingView extends ImageView {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.loadingView);
            // Index 0 refers to the first entry of Styleables.loadingView; if that attribute is
            // missing, the type is 0.
            int loadingType = a.getInt(0, 0);
            LoadingRendererFactory.createLoadingRenderer(loadingType, context);
            setLoadingRenderer(null);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        new SpriteFactory();
        throw null;
    }

    /**
     * The lifecycle hooks are final, so subclasses cannot override them, and each one defers to
     * ImageView.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            getVisibility();
        }
    }
}
