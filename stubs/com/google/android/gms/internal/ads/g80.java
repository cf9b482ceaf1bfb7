// Stand-in for a Google Mobile Ads initializer (ads SDK internal, obfuscated name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface g80 {
    void l(boolean enabled, Context context, f50 listener);
}
