// Stand-in for ExoPlayer's Extractor (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public interface q_2 {
}
