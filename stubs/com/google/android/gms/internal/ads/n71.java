// Stand-in for Tink's ProtoParametersSerialization (library internal, obfuscated name): a key template.
package com.google.android.gms.internal.ads;

public final class n71 extends p71 {
    public final ka1 b;

    private n71(ka1 template) {
        this.b = template;
    }

    public static n71 a(ka1 template) {
        return new n71(template);
    }
}
