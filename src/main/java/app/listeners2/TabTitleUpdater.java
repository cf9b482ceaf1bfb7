/*
 * Keeps a label and a host screen's format field in step with a three-tab format picker. Two
 * activities are held: activity supplies the resources and host receives the result, and they may
 * be the same screen.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.activities.EditorActivity;

import com.google.android.material.tabs.TabLayout;

public final class TabTitleUpdater implements TabLayout.OnTabSelectedListener {
    public final int mode;
    /**
     * In mode 0 host is cast to CollageActivity, and in any other mode to EditorActivity, so a
     * mismatched host throws ClassCastException on the first selection.
     */
    public final Activity host;
    public final TextView label;
    public final Activity activity;

    public TabTitleUpdater(Activity tabHost, TextView view, Activity activity, int mode) {
        this.mode = mode;
        this.host = tabHost;
        this.label = view;
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    // Shows the chosen output format and stores it on the collage (mode 0) or editor screen.
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.mode) {
            case 0: {
                Context context = this.activity;
                // Positions 0, 1 and 2 give png, jpeg and webp. Any other position leaves the
                // label unchanged, so the stored format is whatever the label already showed.
                switch (tab.getPosition()) {
                    case 0:
                        label.setText(context.getResources().getString(R.string.png));
                        break;
                    case 1:
                        label.setText(context.getResources().getString(R.string.jpeg));
                        break;
                    case 2:
                        label.setText(context.getResources().getString(R.string.webp));
                        break;
                }
                ((CollageActivity) this.host).saveFormat = label.getText().toString();
            }
            break;
            default: {
                Context context = this.activity;
                switch (tab.getPosition()) {
                    case 0:
                        label.setText(context.getResources().getString(R.string.png));
                        break;
                    case 1:
                        label.setText(context.getResources().getString(R.string.jpeg));
                        break;
                    case 2:
                        label.setText(context.getResources().getString(R.string.webp));
                        break;
                }
                ((EditorActivity) this.host).outputFormat = label.getText().toString();
            }
            break;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
