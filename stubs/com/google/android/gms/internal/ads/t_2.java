// Stand-in for ExoPlayer's extractor flags (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class t_2 {
    public static final int a = 0;
}
