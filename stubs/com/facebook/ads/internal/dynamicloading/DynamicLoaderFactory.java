// Stand-in for Facebook Audience Network's loader (ads SDK, not served): its media view shows nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.MediaView;

public class DynamicLoaderFactory {
    public static Loader makeLoader(Context context) {
        return new Loader();
    }

    /** Makes the SDK's view implementations. */
    public static class Loader {
        public MediaView.MediaViewApi createMediaViewApi() {
            return (params, view) -> view.removeAllViews();
        }
    }
}
