// Stand-in for RecyclerView.LayoutManager under its obfuscated name: hands on to the served class.
package h1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class p0_2 extends RecyclerView.LayoutManager {
    /** Smoothly scrolls the list to position. */
    public void u0(RecyclerView recyclerView, int position) {
        smoothScrollToPosition(recyclerView, null, position);
    }
}
