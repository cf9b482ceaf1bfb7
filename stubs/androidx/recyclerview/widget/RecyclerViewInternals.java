// Stand-in for RecyclerView's package-private fields that PendingTask case 7 reads (layout suppressed, layout manager).
package androidx.recyclerview.widget;

import android.content.Context;

public class RecyclerViewInternals extends RecyclerView {
    public boolean v;
    public h1.p0_2 m;

    public RecyclerViewInternals(Context context) {
        super(context);
    }
}
