package app.listeners2;

import android.view.KeyEvent;

import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;

/**
 * Tab listener for the filter strip. With kind 0, host must be an ExposureActivity; with any other
 * kind, an OverlayActivity.
 */
public final class ToolSelectListener implements b8.c_2 {
    public final int kind;
    public final KeyEvent.Callback host;

    public ToolSelectListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.host = callback;
    }

    /**
     * No-op callback; only b() reacts to tabs.
     */
    @Override // b8.c_2
    public final void a() {
    }

    /**
     * No-op callback.
     */
    @Override // b8.c_2
    public final void c() {
    }

    @Override // b8.c_2
    public final void b(b8.e_2 tab) {
        switch (this.kind) {
            case 0:
                // The tab position is not the filter code. For example, tab 2 sets selectedFilter
                // 8 with a kind 12 filter, so the two sequences must be edited together.
                ExposureActivity exposureActivity = (ExposureActivity) this.host;
                int i = tab.d;
                // Each selection builds a new filter, gives it the current filterLevel, and
                // installs it in the processor, replacing the previous instance in its field.
                if (i == 0) {
                    exposureActivity.selectedFilter = 1;
                    exposureActivity.kind13Filter = new ka.b_2(13);
                    exposureActivity.kind13Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind13Filter);
                } else if (i == 1) {
                    exposureActivity.selectedFilter = 2;
                    exposureActivity.kind16Filter = new ka.b_2(16);
                    exposureActivity.kind16Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind16Filter);
                } else if (i == 2) {
                    exposureActivity.selectedFilter = 8;
                    exposureActivity.kind12Filter = new ka.b_2(12);
                    exposureActivity.kind12Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind12Filter);
                } else if (i == 3) {
                    exposureActivity.selectedFilter = 6;
                    exposureActivity.kind0Filter = new ka.b_2(0);
                    exposureActivity.kind0Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind0Filter);
                } else if (i == 4) {
                    exposureActivity.selectedFilter = 5;
                    exposureActivity.kind14Filter = new ka.b_2(14);
                    exposureActivity.kind14Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind14Filter);
                } else if (i == 5) {
                    // Tab 5 uses ka.e_2 instead of a kind-indexed ka.b_2.
                    exposureActivity.selectedFilter = 9;
                    exposureActivity.extraFilter = new ka.e_2();
                    exposureActivity.extraFilter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.extraFilter);
                } else if (i == 6) {
                    exposureActivity.selectedFilter = 7;
                    exposureActivity.kind8Filter = new ka.b_2(8);
                    exposureActivity.kind8Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind8Filter);
                } else if (i == 7) {
                    exposureActivity.selectedFilter = 3;
                    exposureActivity.kind10Filter = new ka.b_2(10);
                    exposureActivity.kind10Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind10Filter);
                } else if (i == 8) {
                    exposureActivity.selectedFilter = 4;
                    exposureActivity.kind4Filter = new ka.b_2(4);
                    exposureActivity.kind4Filter.k(exposureActivity.filterLevel);
                    exposureActivity.filterProcessor.c(exposureActivity.kind4Filter);
                }
                // An out-of-range tab changes no filter but still re-renders with whatever the
                // processor already holds.
                exposureActivity.filterProcessor.d(exposureActivity.sourceBitmap);
                // The source must be set before b() runs, and a() is read only after b().
                exposureActivity.filterProcessor.b();
                exposureActivity.imageView.setImageBitmap(exposureActivity.filterProcessor.a());
                // Only the exposure screen refreshes its other views after filtering.
                exposureActivity.refreshViews();
                return;
            default:
                OverlayActivity overlayActivity = (OverlayActivity) this.host;
                int i2 = tab.d;
                // The overlay screen has its own tab order, independent of the exposure mapping
                // above.
                if (i2 == 0) {
                    overlayActivity.selectedFilter = 1;
                    overlayActivity.kind13Filter = new ka.b_2(13);
                    overlayActivity.kind13Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind13Filter);
                } else if (i2 == 1) {
                    overlayActivity.selectedFilter = 2;
                    overlayActivity.kind16Filter = new ka.b_2(16);
                    overlayActivity.kind16Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind16Filter);
                } else if (i2 == 2) {
                    overlayActivity.selectedFilter = 3;
                    overlayActivity.kind12Filter = new ka.b_2(12);
                    overlayActivity.kind12Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind12Filter);
                } else if (i2 == 3) {
                    overlayActivity.selectedFilter = 4;
                    overlayActivity.kind10Filter = new ka.b_2(10);
                    overlayActivity.kind10Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind10Filter);
                } else if (i2 == 4) {
                    overlayActivity.selectedFilter = 5;
                    overlayActivity.kind4Filter = new ka.b_2(4);
                    overlayActivity.kind4Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind4Filter);
                } else if (i2 == 5) {
                    overlayActivity.selectedFilter = 6;
                    overlayActivity.kind14Filter = new ka.b_2(14);
                    overlayActivity.kind14Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind14Filter);
                } else if (i2 == 6) {
                    overlayActivity.selectedFilter = 7;
                    overlayActivity.kind0Filter = new ka.b_2(0);
                    overlayActivity.kind0Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind0Filter);
                } else if (i2 == 7) {
                    overlayActivity.selectedFilter = 8;
                    overlayActivity.kind5Filter = new ka.b_2(5);
                    overlayActivity.kind5Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind5Filter);
                } else if (i2 == 8) {
                    overlayActivity.selectedFilter = 9;
                    overlayActivity.kind8Filter = new ka.b_2(8);
                    overlayActivity.kind8Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind8Filter);
                } else if (i2 == 9) {
                    overlayActivity.selectedFilter = 10;
                    overlayActivity.kind7Filter = new ka.b_2(7);
                    overlayActivity.kind7Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind7Filter);
                } else if (i2 == 10) {
                    overlayActivity.selectedFilter = 11;
                    overlayActivity.kind3Filter = new ka.b_2(3);
                    overlayActivity.kind3Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind3Filter);
                } else if (i2 == 11) {
                    overlayActivity.selectedFilter = 12;
                    overlayActivity.kind6Filter = new ka.b_2(6);
                    overlayActivity.kind6Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind6Filter);
                } else if (i2 == 12) {
                    overlayActivity.selectedFilter = 13;
                    overlayActivity.kind11Filter = new ka.b_2(11);
                    overlayActivity.kind11Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind11Filter);
                } else if (i2 == 13) {
                    overlayActivity.selectedFilter = 14;
                    overlayActivity.kind17Filter = new ka.b_2(17);
                    overlayActivity.kind17Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind17Filter);
                } else if (i2 == 14) {
                    // Tabs 14 and 15 map to selectedFilter 16 and 15, out of sequence with their
                    // positions. Tab 14 also uses ka.e_2.
                    overlayActivity.selectedFilter = 16;
                    overlayActivity.extraFilter = new ka.e_2();
                    overlayActivity.extraFilter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.extraFilter);
                } else if (i2 == 15) {
                    overlayActivity.selectedFilter = 15;
                    overlayActivity.kind2Filter = new ka.b_2(2);
                    overlayActivity.kind2Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind2Filter);
                } else if (i2 == 16) {
                    overlayActivity.selectedFilter = 17;
                    overlayActivity.kind1Filter = new ka.b_2(1);
                    overlayActivity.kind1Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind1Filter);
                } else if (i2 == 17) {
                    overlayActivity.selectedFilter = 18;
                    overlayActivity.kind9Filter = new ka.b_2(9);
                    overlayActivity.kind9Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind9Filter);
                } else if (i2 == 18) {
                    overlayActivity.selectedFilter = 19;
                    overlayActivity.kind15Filter = new ka.b_2(15);
                    overlayActivity.kind15Filter.k(overlayActivity.filterLevel);
                    overlayActivity.filterProcessor.c(overlayActivity.kind15Filter);
                }
                // The same render sequence as the exposure branch, but without refreshViews().
                overlayActivity.filterProcessor.d(overlayActivity.sourceBitmap);
                overlayActivity.filterProcessor.b();
                overlayActivity.imageView.setImageBitmap(overlayActivity.filterProcessor.a());
                return;
        }
    }
}
