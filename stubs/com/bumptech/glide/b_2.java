// Thin class under an obfuscated Glide name (Glide's entry point): hands on to the served Glide.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class b_2 {

    /** The request managers of a context (Glide's retriever). */
    public static Retriever b(Context context) {
        return new Retriever();
    }

    /** Glide.with(context). */
    public static Manager e(Context context) {
        return new Manager(Glide.with(context));
    }

    public static final class Retriever {
        public Manager b(Context context) {
            return new Manager(Glide.with(context));
        }

        public Manager c(Activity activity) {
            return new Manager(Glide.with(activity));
        }
    }

    /** Glide's RequestManager under its obfuscated member names. */
    public static final class Manager {
        public final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        /** asBitmap() */
        public n_2<Bitmap> i() {
            return new n_2<>(manager.asBitmap());
        }

        /** load(resource id) */
        public n_2<Drawable> l(Integer resId) {
            return new n_2<>(manager.load(resId));
        }

        /** load(url) */
        public n_2<Drawable> m(String url) {
            return new n_2<>(manager.load(url));
        }
    }
}
