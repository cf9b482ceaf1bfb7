// Thin class under an obfuscated Gson name: the code's n_2().b(type, json) hands on to the served Gson's fromJson.
package com.google.gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class n_2 {
    // The models name their JSON keys with an obfuscated @SerializedName (s9.b_2); read its value().
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        for (Annotation a : field.getAnnotations()) {
            if (a.annotationType().getName().equals("s9.b_2")) {
                try {
                    Method value = a.annotationType().getMethod("value");
                    return (String) value.invoke(a);
                } catch (ReflectiveOperationException e) {
                    break;
                }
            }
        }
        return field.getName();
    }).create();

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
