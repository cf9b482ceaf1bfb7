// Stand-in for ExoPlayer's AudioFocusManager listener (PendingTask case 6).
package com.google.android.gms.internal.ads;

public class si1 {
    public final ui1 b;

    public si1(ui1 b) {
        this.b = b;
    }
}
