// Stand-in for ExoPlayer's ExtractorsFactory (library internal, obfuscated name): the extractors for a media URI.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.util.Map;

public interface u_2 {
    q_2[] h(Uri uri, Map responseHeaders);
}
