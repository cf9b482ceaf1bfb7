// Stand-in for a Glide-package merged class: case 0 a model cache, case 14 a consent form error callback.
package com.bumptech.glide;

import java.util.HashMap;

public class c_2 {
    public final int a;
    public final Object b;

    public c_2(int a) {
        this(a, new HashMap<>());
    }

    public c_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** Case 14: hands the form error to the load listener. */
    public void k(Object formError) {
        if (a == 14) {
            ((l3.j_2) b).a(formError);
        }
    }
}
