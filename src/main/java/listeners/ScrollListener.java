package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * List half of Config.iScrolling: while the user scrolls, the tab whose section holds the first
 * visible item is marked. Scrolls started by a tab (not by a drag) leave the tabs alone.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    // [0] is true while the user drags the list.
    public final boolean[] userScrolling;
    public final LinearLayoutManager layoutManager;
    public final ArrayList<Integer> pos;
    public final int[] positions;
    public final TabLayout tabLayout;
    public final int mode;

    public ScrollListener(boolean[] userScrolling, LinearLayoutManager layoutManager, ArrayList<Integer> pos,
                          int[] positions, TabLayout tabLayout, int mode) {
        this.userScrolling = userScrolling;
        this.layoutManager = layoutManager;
        this.pos = pos;
        this.positions = positions;
        this.tabLayout = tabLayout;
        this.mode = mode;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            userScrolling[0] = true;
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            userScrolling[0] = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!userScrolling[0]) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int section = 0;
        for (int i = 0; i < positions.length; i++) {
            if (first >= positions[i]) {
                section = i;
            }
        }
        // Moves the indicator without a tab-selected event, so the list is not scrolled back.
        tabLayout.setScrollPosition(section, 0f, true);
    }
}
