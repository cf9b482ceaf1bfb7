// Stand-in for the UTF-8 tail check of protobuf (library internal, obfuscated name): the state of the bytes after a lead byte, 0 only when nothing is left open.
package com.google.android.gms.internal.play_billing;

public final class t1_2 {
    /** -1 for a malformed tail; otherwise a non-zero state while the sequence is incomplete. */
    public static int a(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1] & 0xff;
        int needed = lead >= 0xf0 ? 3 : lead >= 0xe0 ? 2 : 1;
        if (lead > 0xf4) {
            return -1;
        }
        for (int i = index; i < limit; i++) {
            if (bytes[i] > -65) {
                return -1;
            }
        }
        return limit - index >= needed ? 0 : lead | ((limit - index) << 8);
    }
}
