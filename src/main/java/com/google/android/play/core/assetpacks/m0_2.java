package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The app's hand-over between screens (under a library-looking name): the picture being edited.
 */
public final class m0_2 {
    public static Bitmap o;

    /** Start-up hook of the Editor and Collage screens; nothing they read depends on it. */
    public static void p(int flag, Context context) {
    }
}
