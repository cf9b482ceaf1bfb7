// Stand-in for Glide's media-store URI loader factory (library internal, obfuscated name): the context and the data class it loads.
package app.ui;

import android.content.Context;

public class b0_2 {
    public final int kind;
    public final Context context;
    public final Class dataClass;

    public b0_2(int kind) {
        this.kind = kind;
        this.context = null;
        this.dataClass = null;
    }

    public b0_2(Context context, Class dataClass) {
        this.kind = 0;
        this.context = context;
        this.dataClass = dataClass;
    }
}
