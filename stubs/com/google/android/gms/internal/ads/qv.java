// Stand-in for a Google Mobile Ads view callback (FrameGate, PendingTask).
package com.google.android.gms.internal.ads;

public interface qv {
}
