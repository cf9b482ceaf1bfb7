// Stand-in for the ads SDK's copy of protobuf's InvalidProtocolBufferException (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class md1 extends IOException {
    public md1(String message) {
        super(message);
    }
}
