// Stand-in for Kotlin's null checks under an obfuscated name; it hands on to kotlin.jvm.internal.Intrinsics.
package com.google.android.gms.internal.consent_sdk;

import kotlin.jvm.internal.Intrinsics;

public final class c0_2 {
    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean b(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    // An ads SDK error of the given code; the ads SDK is not served here, so there is none.
    public static <T> T S(int code, Object message, Object cause) {
        return null;
    }
}
