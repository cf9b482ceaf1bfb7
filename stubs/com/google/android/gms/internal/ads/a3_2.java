// Stand-in for one of ExoPlayer's container extractors (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class a3_2 implements q_2 {
}
