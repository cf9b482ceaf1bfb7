/*
 * Robolectric tests open the Filter screen from Home over portrait.png. They check the style list,
 * tab scrolling, a downloaded lookup table rendered through GPUImage, the strength bar, compare,
 * the gate on paid and ad-locked cells, a failed download, and save. open keeps the source picture
 * in a field, so later assertions can compare by identity and by pixels. row scrolls and idles
 * before reading a cell, toast polls for the app's own toast view, and results are read back
 * through m0_2.o and the activity shadow.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.filterOf;
import static host.Host.shown;
import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * Set by open; assertSame checks mean the untouched picture is on show, and sameAs checks mean
     * a render that copies its pixels.
     */
    private Bitmap picture;

    /** Home's Filter tool with a picked picture, as the program opens it. */
    private FilterActivity open() throws Exception {
        CatalogueHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.FILTER;
        picture = Host.picture("portrait.png");
        home.openSelectedTool(picture);
        // Unlike the Exposure helper there is no wait here; tests that need background work wait
        // themselves with until or toast.
        return (FilterActivity) Host.next();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the app's own toast view once it shows. */
    static String toast() throws Exception {
        // Polls up to 100 rounds of 20 ms of looper time and a 20 ms sleep. A toast with no view
        // is skipped and the loop keeps waiting; null comes back if none with a view shows. The
        // view must contain R.id.msg or the cast throws.
        for (int i = 0; i < 100; i++) {
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast.getView() != null) {
                return ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
            }
            Host.idle(20);
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void opensWithThePictureAndTheNoneCellSelected() throws Exception {
        FilterActivity filter = open();
        assertSame(picture, ((BitmapDrawable) filter.mainImageView.getDrawable()).getBitmap());
        // The asserted count of 246 includes the none cell at position 0, which shows eNone while
        // the strength bar starts hidden.
        assertEquals(246, filter.styleList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(filter.styleList, 0).findViewById(R.id.eNone).getVisibility());
        assertEquals(View.GONE, filter.filterSeekBar.getVisibility());
    }

    @Test
    public void aTabScrollsTheListToItsFilters() throws Exception {
        FilterActivity filter = open();
        filter.tabLayout.getTabAt(2).select();
        // Idling 100 ms lets the tab's scroll settle before the first visible position is read;
        // tab 2 must bring cell 10 to the top.
        Host.idle(100);
        assertEquals(10, ((LinearLayoutManager) filter.styleList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aFilterRendersThePictureWithItsLookupTableAndSaveHandsItOn() throws Exception {
        FilterActivity filter = open();
        row(filter.styleList, 1).performClick();
        // until waits for the download to set sourceBitmap.
        until(() -> filter.sourceBitmap != null);
        // The table reached the lookup filter that GPUImage renders the picture with.
        assertEquals(64, filter.sourceBitmap.getWidth());
        assertSame(filter.sourceBitmap, filter.filterEffect.getBitmap());
        assertSame(filter.filterEffect, filterOf(filter.filterProcessor));
        assertEquals(View.GONE, filter.findViewById(R.id.ivGone).getVisibility());
        // The render is a new bitmap object with the same pixels as the picture, so identity, not
        // sameAs, tells a render from the source.
        Bitmap render = shown(filter.mainImageView);
        assertNotSame(picture, render);
        assertTrue(picture.sameAs(render));
        // Compare shows the picture while held, and the render again on release.
        View compare = filter.findViewById(R.id.ivCompare);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(picture, shown(filter.mainImageView));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertNotSame(picture, shown(filter.mainImageView));
        shadowOf(filter).clickMenuItem(R.id.mSave);
        // Save must hand on the very bitmap on screen, checked by identity.
        assertSame(shown(filter.mainImageView), m0_2.o);
        assertTrue(picture.sameAs(m0_2.o));
    }

    @Test
    public void theAdjustIconTogglesTheStrengthBarThatSetsTheLookup() throws Exception {
        FilterActivity filter = open();
        row(filter.styleList, 0).findViewById(R.id.iAdjust).performClick();
        assertEquals(View.VISIBLE, filter.filterSeekBar.getVisibility());
        filter.filterSeekBar.setProgress(30);
        // Progress 30 is read back by reflection from the lookup filter's private intensity field
        // as 0.3, and the label must read 30 %; renaming that field breaks this line.
        assertEquals(0.3f, (float) ReflectionHelpers.getField(filter.filterEffect, "intensity"), 0.001f);
        assertSame(filter.filterEffect, filterOf(filter.filterProcessor));
        assertNotSame(picture, shown(filter.mainImageView));
        TextView value = filter.findViewById(R.id.tvValue);
        assertEquals("30 %", value.getText().toString());
        assertEquals(View.VISIBLE, value.getVisibility());
        // A second tap on the same icon must hide the bar again.
        row(filter.styleList, 0).findViewById(R.id.iAdjust).performClick();
        assertEquals(View.GONE, filter.filterSeekBar.getVisibility());
        // Tapping the none cell hides the strength controls and shows the picture as it came.
        row(filter.styleList, 0).findViewById(R.id.iAdjust).performClick();
        row(filter.styleList, 0).performClick();
        assertEquals(View.GONE, filter.filterSeekBar.getVisibility());
        assertEquals(View.GONE, value.getVisibility());
        assertSame(picture, ((BitmapDrawable) filter.mainImageView.getDrawable()).getBitmap());
    }

    @Test
    public void proAndAdItemsAreGatedForAnUnpaidUser() throws Exception {
        FilterActivity filter = open();
        // Both the cell click and its adjust icon at position 4 must start ProActivity.
        row(filter.styleList, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        row(filter.styleList, 4).findViewById(R.id.iAdjust).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());

        row(filter.styleList, 7).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No rewarded ad loads here: the ad fails, and the chosen filter loads all the same.
        dialog.findViewById(R.id.iWatch).performClick();
        // until returns once the filter arrives; by then the dialog must be closed and adWatched
        // must still be false.
        until(() -> filter.sourceBitmap != null);
        assertFalse(dialog.isShowing());
        assertEquals(64, filter.sourceBitmap.getWidth());
        assertFalse(filter.adWatched);
    }

    @Test
    public void aFilterThatFailsToDownloadSaysTheNetworkIsUnavailable() throws Exception {
        FilterActivity filter = open();
        // Points the entry behind row 1 at fl/missing.png before the click, so its download fails;
        // this relies on row 1 reading detail 1 of data entry 0.
        filter.filterModel.getData().get(0).getDetails().get(1).setImage("fl/missing.png");
        row(filter.styleList, 1).performClick();
        assertEquals(filter.getString(R.string.network_is_unavailable), toast());
    }

    @Test
    public void saveHandsTheShownPictureBackToTheEditor() throws Exception {
        FilterActivity filter = open();
        // Cleared first, so the identity check below proves that this save wrote the field.
        m0_2.o = null;
        shadowOf(filter).clickMenuItem(R.id.mSave);
        assertSame(picture, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The result intent must carry the string extra done with the value done.
        assertEquals("done", shadowOf(filter).getResultIntent().getStringExtra("done"));
        Intent editor = shadowOf(filter).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(filter.isFinishing());
    }
}
