// Stand-in for Tink's KeyTemplate proto (library internal, obfuscated name): type URL, serialized format and output prefix.
package com.google.android.gms.internal.ads;

public final class ka1 {
    String typeUrl = "";
    ProtoMessage value = new ProtoMessage(new byte[0]);
    bb1 outputPrefixType = bb1.TINK;

    public static ja1 x() {
        return new ja1();
    }

    public bb1 B() {
        return outputPrefixType;
    }

    public ProtoMessage C() {
        return value;
    }

    public String D() {
        return typeUrl;
    }
}
