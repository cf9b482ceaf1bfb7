// Stand-in for Fresco's ImagePipelineConfig (obfuscated name; not served here).
package com.facebook.imagepipeline.core;

import android.content.Context;

public final class f_2 {
    public final Context context;

    public f_2(e_2 builder) {
        this.context = builder.context;
    }
}
