// Stand-in for an ads SDK device-state holder (obfuscated name): the HDMI audio state, 0 unknown, 1 unplugged, 2 plugged.
package com.google.android.gms.internal.consent_sdk;

public final class x_2 {
    public static int f;
}
