// Stand-in for Fresco's ImagePipelineConfig.Builder (obfuscated name; not served here).
package com.facebook.imagepipeline.core;

import android.content.Context;

public final class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
