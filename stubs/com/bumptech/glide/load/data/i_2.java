// Stand-in for Glide's LazyHeaders builder (its header map).
package com.bumptech.glide.load.data;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Map a = new HashMap();
}
