// Thin class under an obfuscated Glide name (RequestBuilder): hands on to the served Glide.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;

public final class n_2<T> {
    public final RequestBuilder<T> builder;

    public n_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** load(url) */
    public n_2<T> J(String url) {
        return new n_2<>(builder.load(url));
    }

    /** apply(options) */
    public n_2<T> C(BaseRequestOptions<?> options) {
        return new n_2<>(builder.apply(options));
    }

    /** thumbnail(request) */
    public n_2<T> L(n_2<T> thumbnail) {
        return new n_2<>(builder.thumbnail(thumbnail.builder));
    }

    /** into(imageView) */
    public void H(ImageView view) {
        builder.into(view);
    }

    /** into(target); the second argument is this same request. */
    @SuppressWarnings("unchecked")
    public void I(Target target, n_2<T> request) {
        builder.into((Target<T>) target);
    }
}
