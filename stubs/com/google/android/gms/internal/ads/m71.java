// Stand-in for Tink's ProtoKeySerialization (library internal, obfuscated name): type URL, key proto bytes, output prefix and id.
package com.google.android.gms.internal.ads;

public final class m71 extends p71 {
    public final String a;
    public final ProtoMessage c;
    public final bb1 e;
    public final Integer f;

    public m71(String typeUrl, ProtoMessage value, bb1 outputPrefixType, Integer idRequirement) {
        this.a = typeUrl;
        this.c = value;
        this.e = outputPrefixType;
        this.f = idRequirement;
    }
}
