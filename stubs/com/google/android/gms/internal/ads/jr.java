// Stand-in for an ads SDK value read from JSON (library internal, obfuscated name).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class jr {
    public final JSONObject json;

    public jr(JSONObject json) {
        this.json = json;
    }
}
