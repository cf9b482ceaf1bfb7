// Stand-in for an ads SDK JSON reader (library internal, obfuscated name): makes a value from a JSON object.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface mm {
    Object f(JSONObject object);
}
