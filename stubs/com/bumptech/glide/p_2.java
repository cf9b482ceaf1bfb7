// Stand-in for Glide's RequestManager internals (MultiTask case 4 adds it to its lifecycle).
package com.bumptech.glide;

public class p_2 {
    public final Lifecycle c;

    public p_2(Lifecycle c) {
        this.c = c;
    }

    /** Glide's lifecycle: g adds a listener. */
    public interface Lifecycle {
        void g(p_2 listener);
    }
}
