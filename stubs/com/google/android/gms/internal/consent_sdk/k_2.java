// Stand-in for the UMP consent form factory / loaded-form callback (MultiTask case 16, TaggedHolder).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

public class k_2 {
    public Object a;
    public n_2 b;
    public l3.j_2 listener;

    public k_2(Object a) {
        this.a = a;
    }

    public k_2(Activity activity, l3.j_2 listener) {
        this.a = activity;
        this.listener = listener;
    }
}
