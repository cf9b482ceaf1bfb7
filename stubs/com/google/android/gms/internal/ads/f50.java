// Stand-in for a Google Mobile Ads initialization listener (ads SDK internal, obfuscated name).
package com.google.android.gms.internal.ads;

public interface f50 {
}
