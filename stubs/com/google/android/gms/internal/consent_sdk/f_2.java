// Stand-in for the User Messaging Platform SDK's store of consent infos (obfuscated name; not served here): the entries saved in its preferences file.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

import org.json.JSONObject;

import java.util.Map;

public final class f_2 {
    public final Application application;

    public f_2(Application application) {
        this.application = application;
    }

    public JSONObject a() {
        JSONObject stored = new JSONObject();
        Map<String, ?> all = application.getSharedPreferences("consent_infos", 0).getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            try {
                stored.put(entry.getKey(), entry.getValue());
            } catch (org.json.JSONException ignored) {
            }
        }
        return stored;
    }
}
