// Stand-in for Fresco's native code initializer (not served here): there is no native code to load.
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

public final class NativeCodeInitializer {
    public static void init(Context context) {
    }
}
