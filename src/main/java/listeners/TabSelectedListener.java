/*
 * Moves the list so that the first item of the chosen tab's section sits at the very top, with
 * offset 0. A tab index outside positions is ignored, and reselecting a tab scrolls there again,
 * which brings the section back after the user has scrolled away.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab half of Config.iScrolling: a selected tab scrolls the list to the first item of its
 * section, positions[tab].
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final LinearLayoutManager layoutManager;
    public final int[] positions;
    public final int mode;

    public TabSelectedListener(LinearLayoutManager layoutManager, int[] positions, int mode) {
        this.layoutManager = layoutManager;
        this.positions = positions;
        this.mode = mode;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
        if (index >= 0 && index < positions.length) {
            layoutManager.scrollToPositionWithOffset(positions[index], 0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }
}
