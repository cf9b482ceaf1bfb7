// Stand-in for ExoPlayer's AudioFocusManager (PendingTask case 6): it records focus state and volume.
package com.google.android.gms.internal.ads;

public class ui1 {
    public int focusState;
    public int playerCommand;
    public boolean abandoned;

    /** Passes a player command on. */
    public void b(int command) {
        playerCommand = command;
    }

    /** Abandons audio focus. */
    public void a() {
        abandoned = true;
    }

    /** Sets the focus state. */
    public void c(int state) {
        focusState = state;
    }
}
