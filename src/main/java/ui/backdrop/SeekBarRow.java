/*
 * Bundles the container, seek bar and two text views of one adjustment row, so the fragments can
 * build their row list once per view and address each row by its point index.
 */
package ui.backdrop;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;

/**
 * Helper class to hold references to UI components for each seek bar row.
 */
public final class SeekBarRow {
    /**
     * The fragments make this visible for rows that have a point and set it to GONE for the rest.
     */
    public final LinearLayout container;
    public final TwoLineSeekBar seekBar;
    public final TextView titleView;
    public final TextView valueView;

    public SeekBarRow(
            LinearLayout container,
            TwoLineSeekBar seekBar,
            TextView titleView,
            TextView valueView
    ) {
        this.container = container;
        this.seekBar = seekBar;
        this.titleView = titleView;

        this.valueView = valueView;
    }
}
