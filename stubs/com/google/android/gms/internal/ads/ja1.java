// Stand-in for Tink's KeyTemplate builder (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

public final class ja1 extends yc1 {
    public ja1() {
        super(new ka1());
    }

    public void l(String typeUrl) {
        ((ka1) b).typeUrl = typeUrl;
    }

    public void m(ProtoMessage value) {
        ((ka1) b).value = value;
    }

    public void k(bb1 outputPrefixType) {
        ((ka1) b).outputPrefixType = outputPrefixType;
    }
}
