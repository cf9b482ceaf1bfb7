package com.AI.photoEditor.removeBg.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the adjust tool list: its icon and label.
 */
public class AdjustModel {
    public final Drawable icon;
    public final String text;

    public AdjustModel(Drawable icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
