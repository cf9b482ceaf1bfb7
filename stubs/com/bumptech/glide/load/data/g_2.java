// Stand-in for the DataRewinder of Glide (library internal, obfuscated name): f rewinds and gives the data, c cleans up.
package com.bumptech.glide.load.data;

public interface g_2 {
    Object f();

    void c();
}
