/*
 * Applies the filter picked in a tab row to an image, for ExposureActivity when kind is 0 and
 * OverlayActivity otherwise. Each selection records a selectedEffect number, builds a FilterEffect
 * with a numeric code or a GPUImageDissolveBlendFilter, gives it a second bitmap held by the
 * activity and installs it in the activity's processor. It then sets the source bitmap, renders,
 * and shows the result. The two activities map tab positions to different effect numbers and
 * codes, and unselect and reselect do nothing, so tapping the current tab again does not
 * re-render.
 */
package app.listeners2;

import android.view.KeyEvent;

import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;
import com.google.android.material.tabs.TabLayout;

import filters.FilterEffect;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDissolveBlendFilter;

/**
 * Holds nothing beyond its two final fields, so one instance can serve every selection in a tab
 * row.
 */
public final class ToolSelectListener implements TabLayout.OnTabSelectedListener {
    /**
     * 0 selects the exposure branch; every other value selects the overlay branch.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so both activity types fit one field; it must match kind, because
     * a wrong pairing fails with ClassCastException at the cast on the first selection.
     */
    public final KeyEvent.Callback host;

    public ToolSelectListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.host = callback;
    }

    /**
     * No-op callback; only onTabSelected reacts to tabs.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * All the work, including the render and reading back the bitmap, happens inside this callback
     * on the thread that delivers tab events.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The branch is fixed by the constructor's kind, not by which tab was picked.
        switch (this.kind) {
            case 0:
                // The tab position is not the filter code. For example, tab 2 sets selectedEffect
                // 8 with a kind 12 filter, so the two sequences must be edited together.
                ExposureActivity exposureActivity = (ExposureActivity) this.host;
                // Positions 0 to 8 are handled; for 9 or more no filter is built or installed, and
                // the render below still runs with whatever filter the processor already holds.
                int i = tab.getPosition();
                // Each selection builds a new filter, gives it the picked bitmap, and
                // installs it in the processor, replacing the previous instance in its field.
                if (i == 0) {
                    // Tabs 0 to 2 build the same filter codes in both branches, but only tabs 0
                    // and 1 also record the same selectedEffect.
                    exposureActivity.selectedEffect = 1;
                    exposureActivity.filterStep1 = new FilterEffect(13);
                    exposureActivity.filterStep1.setBitmap(exposureActivity.pickedBitmap);
                    // setBitmap runs before setFilter, so the filter already holds pickedBitmap
                    // when it is installed.
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep1);
                } else if (i == 1) {
                    exposureActivity.selectedEffect = 2;
                    exposureActivity.filterStep2 = new FilterEffect(16);
                    exposureActivity.filterStep2.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep2);
                } else if (i == 2) {
                    exposureActivity.selectedEffect = 8;
                    exposureActivity.filterStep8 = new FilterEffect(12);
                    exposureActivity.filterStep8.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep8);
                } else if (i == 3) {
                    // Tab 3 records 6 with code 0; the overlay branch installs code 0 on tab 6
                    // with effect 7.
                    exposureActivity.selectedEffect = 6;
                    exposureActivity.filterStep6 = new FilterEffect(0);
                    exposureActivity.filterStep6.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep6);
                } else if (i == 4) {
                    exposureActivity.selectedEffect = 5;
                    // Code 14 here is effect 5, while overlay tab 5 pairs code 14 with effect 6.
                    exposureActivity.filterStep5 = new FilterEffect(14);
                    exposureActivity.filterStep5.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep5);
                } else if (i == 5) {
                    // Tab 5 uses the dissolve blend instead of a code-indexed FilterEffect.
                    exposureActivity.selectedEffect = 9;
                    exposureActivity.curveFilter = new GPUImageDissolveBlendFilter();
                    exposureActivity.curveFilter.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.curveFilter);
                } else if (i == 6) {
                    // Tabs 6, 7 and 8 record 7, 3 and 4 with codes 8, 10 and 4, so effect numbers
                    // across tabs 0 to 8 run 1, 2, 8, 6, 5, 9, 7, 3, 4, using each of 1 to 9 once.
                    exposureActivity.selectedEffect = 7;
                    exposureActivity.filterStep7 = new FilterEffect(8);
                    exposureActivity.filterStep7.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep7);
                } else if (i == 7) {
                    exposureActivity.selectedEffect = 3;
                    exposureActivity.filterStep3 = new FilterEffect(10);
                    exposureActivity.filterStep3.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep3);
                } else if (i == 8) {
                    exposureActivity.selectedEffect = 4;
                    exposureActivity.filterStep4 = new FilterEffect(4);
                    exposureActivity.filterStep4.setBitmap(exposureActivity.pickedBitmap);
                    exposureActivity.imageProcessor.setFilter(exposureActivity.filterStep4);
                }
                // The source bitmap is set on every selection, even when no branch matched, so
                // filters do not stack across selections as long as sourceBitmap itself is not
                // replaced.
                exposureActivity.imageProcessor.setImage(exposureActivity.sourceBitmap);
                // The source must be set before requestRender runs, and the result is read only after it.
                exposureActivity.imageProcessor.requestRender();
                // The rendered bitmap replaces imageMain's content; this method reassigns neither
                // pickedBitmap nor sourceBitmap.
                exposureActivity.imageMain.setImageBitmap(exposureActivity.imageProcessor.getBitmapWithFilterApplied());
                return;
            // default covers every kind except 0; kinds 1 and 5 both reach the overlay code.
            default:
                OverlayActivity overlayActivity = (OverlayActivity) this.host;
                // Positions 0 to 18 are handled; for 19 or more nothing is built, as in the
                // exposure branch.
                int i2 = tab.getPosition();
                if (i2 == 0) {
                    // Tabs 0 to 13 record selectedEffect as position plus one, for example tab 9
                    // records 10 with code 7, while every FilterEffect code from 0 to 17 is used
                    // exactly once across tabs 0 to 18.
                    overlayActivity.selectedEffect = 1;
                    overlayActivity.effectThirteen = new FilterEffect(13);
                    overlayActivity.effectThirteen.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectThirteen);
                } else if (i2 == 1) {
                    overlayActivity.selectedEffect = 2;
                    overlayActivity.effectSixteen = new FilterEffect(16);
                    overlayActivity.effectSixteen.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectSixteen);
                } else if (i2 == 2) {
                    overlayActivity.selectedEffect = 3;
                    overlayActivity.effectTwelve = new FilterEffect(12);
                    overlayActivity.effectTwelve.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectTwelve);
                } else if (i2 == 3) {
                    overlayActivity.selectedEffect = 4;
                    overlayActivity.effectTen = new FilterEffect(10);
                    overlayActivity.effectTen.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectTen);
                } else if (i2 == 4) {
                    // Code 4 here is effect 5, while exposure tab 8 pairs code 4 with effect 4.
                    overlayActivity.selectedEffect = 5;
                    overlayActivity.effectFour = new FilterEffect(4);
                    overlayActivity.effectFour.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectFour);
                } else if (i2 == 5) {
                    overlayActivity.selectedEffect = 6;
                    overlayActivity.effectFourteen = new FilterEffect(14);
                    overlayActivity.effectFourteen.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectFourteen);
                } else if (i2 == 6) {
                    overlayActivity.selectedEffect = 7;
                    overlayActivity.effectZero = new FilterEffect(0);
                    overlayActivity.effectZero.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectZero);
                } else if (i2 == 7) {
                    overlayActivity.selectedEffect = 8;
                    overlayActivity.effectFive = new FilterEffect(5);
                    overlayActivity.effectFive.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectFive);
                } else if (i2 == 8) {
                    overlayActivity.selectedEffect = 9;
                    overlayActivity.effectEight = new FilterEffect(8);
                    overlayActivity.effectEight.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectEight);
                } else if (i2 == 9) {
                    overlayActivity.selectedEffect = 10;
                    overlayActivity.effectSeven = new FilterEffect(7);
                    overlayActivity.effectSeven.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectSeven);
                } else if (i2 == 10) {
                    overlayActivity.selectedEffect = 11;
                    overlayActivity.effectThree = new FilterEffect(3);
                    overlayActivity.effectThree.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectThree);
                } else if (i2 == 11) {
                    overlayActivity.selectedEffect = 12;
                    overlayActivity.effectSix = new FilterEffect(6);
                    overlayActivity.effectSix.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectSix);
                } else if (i2 == 12) {
                    overlayActivity.selectedEffect = 13;
                    overlayActivity.effectEleven = new FilterEffect(11);
                    overlayActivity.effectEleven.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectEleven);
                } else if (i2 == 13) {
                    overlayActivity.selectedEffect = 14;
                    overlayActivity.effectSeventeen = new FilterEffect(17);
                    overlayActivity.effectSeventeen.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectSeventeen);
                } else if (i2 == 14) {
                    // Tabs 14 and 15 map to selectedEffect 16 and 15, out of sequence with their
                    // positions. Tab 14 also uses the dissolve blend.
                    overlayActivity.selectedEffect = 16;
                    overlayActivity.effectCustom = new GPUImageDissolveBlendFilter();
                    overlayActivity.effectCustom.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectCustom);
                } else if (i2 == 15) {
                    overlayActivity.selectedEffect = 15;
                    overlayActivity.effectTwo = new FilterEffect(2);
                    overlayActivity.effectTwo.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectTwo);
                } else if (i2 == 16) {
                    // Tabs 16 to 18 return to position plus one: effects 17, 18 and 19 with codes
                    // 1, 9 and 15.
                    overlayActivity.selectedEffect = 17;
                    overlayActivity.effectOne = new FilterEffect(1);
                    overlayActivity.effectOne.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectOne);
                } else if (i2 == 17) {
                    overlayActivity.selectedEffect = 18;
                    overlayActivity.effectNine = new FilterEffect(9);
                    overlayActivity.effectNine.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectNine);
                } else if (i2 == 18) {
                    overlayActivity.selectedEffect = 19;
                    overlayActivity.effectFifteen = new FilterEffect(15);
                    overlayActivity.effectFifteen.setBitmap(overlayActivity.effectBitmap);
                    overlayActivity.effectProcessor.setFilter(overlayActivity.effectFifteen);
                }
                // The same render sequence as the exposure branch.
                overlayActivity.effectProcessor.setImage(overlayActivity.sourceBitmap);
                overlayActivity.effectProcessor.requestRender();
                // effectView shows the new result; effectBitmap and sourceBitmap are not
                // reassigned here.
                overlayActivity.effectView.setImageBitmap(overlayActivity.effectProcessor.getBitmapWithFilterApplied());
                return;
        }
    }
}
