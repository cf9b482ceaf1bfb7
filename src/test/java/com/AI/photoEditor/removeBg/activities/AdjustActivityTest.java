/*
 * Opens the adjust screen through HomeActivity's Adjust tool and drives it with real touch events:
 * tapping a tool row opens its panel, dragging a slider sets the tool's filter value, Done keeps
 * it and Close restores it. The tests then check the filter chain shown in the GPU view, that each
 * tool holds one slot in it, the compare button, save and back.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.google.android.play.core.assetpacks.m0_2;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;

import filter.DualValueFilter;
import filter.SingleValueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AdjustActivityTest {

    /** Home's Adjust tool with a picked 240x320 picture, as the program opens it. */
    private AdjustActivity open() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.ADJUST;
        home.openSelectedTool(Host.picture("portrait.png"));
        AdjustActivity adjust = (AdjustActivity) Host.next();
        Host.idle(100);
        return adjust;
    }

    /** A finger down and up at (x, y) of the view. */
    static void touch(View view, float x, float y) {
        // Down and up share the same down time t, as one gesture's events must, with the up 50 ms
        // later.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(400);
    }

    /** Taps a tool row, opening its panel. */
    private static void tapTool(AdjustActivity adjust, int position) {
        RecyclerView list = adjust.toolList;
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition returns
        // null for rows not attached.
        list.scrollToPosition(position);
        Host.idle(10);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The tap goes to the list at the row's centre in the list's coordinates, so the list's
        // own touch handling picks the row.
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** Drags the panel's slider of the given row to the fraction of its track. */
    private static void slide(AdjustActivity adjust, int slider, float fraction) {
        TwoLineSeekBar bar = adjust.findViewById(slider);
        // The 8 dp thumb inset is the test's own measure of the track's ends; x is thumb +
        // fraction times track width, e.g. on a 300 px bar at density 1, fraction 0.25 gives 8 +
        // 0.25 × 284 = 79.
        float thumb = 8 * bar.getResources().getDisplayMetrics().density;
        touch(bar, thumb + fraction * (bar.getWidth() - 2 * thumb), bar.getHeight() / 2f);
    }

    @Test
    public void opensWithThePictureShapeAndElevenTools() throws Exception {
        AdjustActivity adjust = open();
        // Eleven tool rows, and a main view with the picture's 3:4 shape: 240 / 320 = 0.75.
        assertEquals(11, adjust.toolList.getAdapter().getItemCount());
        View main = adjust.gpuImageView;
        assertEquals(0.75f, main.getWidth() / (float) main.getHeight(), 0.01f);
    }

    @Test
    public void aToolOpensItsPanelWithOneSliderPerControl() throws Exception {
        AdjustActivity adjust = open();
        tapTool(adjust, 3);
        // Row 3 has two controls, so the second slider row shows and the third stays gone.
        assertEquals(View.GONE, adjust.toolList.getVisibility());
        assertEquals(adjust.getString(R.string.wb), ((TextView) adjust.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(adjust.getString(R.string.temperature), ((TextView) adjust.findViewById(R.id.tvTitle_1)).getText().toString());
        assertEquals(adjust.getString(R.string.tint), ((TextView) adjust.findViewById(R.id.tvTitle_2)).getText().toString());
        assertEquals(View.VISIBLE, adjust.findViewById(R.id.llSeek2).getVisibility());
        assertEquals(View.GONE, adjust.findViewById(R.id.llSeek3).getVisibility());
    }

    @Test
    public void aSliderSetsTheFilterAndDoneAddsItToThePicture() throws Exception {
        AdjustActivity adjust = open();
        tapTool(adjust, 0);
        slide(adjust, R.id.sb_1, 1f);
        SingleValueFilter brightness = (SingleValueFilter) adjust.tools.get(0).getFilter();
        assertEquals(0.6f, brightness.value, 0.001f);
        slide(adjust, R.id.sb_1, 0.25f);
        // Full right gives 0.6, a quarter -0.3 and three quarters 0.3, which fits a linear range
        // from -0.6 to 0.6: -0.6 + 0.25 × 1.2 = -0.3.
        assertEquals(-0.3f, brightness.value, 0.01f);
        slide(adjust, R.id.sb_1, 0.75f);
        assertEquals(0.3f, brightness.value, 0.01f);
        adjust.findViewById(R.id.ivDone).performClick();
        Host.idle(100);
        assertEquals(View.VISIBLE, adjust.toolList.getVisibility());
        // After Done the panel is gone, so its button is no longer found.
        assertNull(adjust.findViewById(R.id.ivDone));
        GPUImageFilterGroup shown = (GPUImageFilterGroup) adjust.gpuImageView.getFilter();
        // The filter shown is the very object the slider changed, at chain position 0, not a copy.
        assertSame(brightness, shown.getFilters().get(0));
        assertEquals(0.3f, brightness.value, 0.01f);
    }

    @Test
    public void twoAdjustmentsRenderThePictureAndSaveHandsItOn() throws Exception {
        AdjustActivity adjust = open();
        Bitmap picture = m0_2.o;
        for (int tool : new int[]{0, 1}) {
            tapTool(adjust, tool);
            slide(adjust, R.id.sb_1, 1f);
            adjust.findViewById(R.id.ivDone).performClick();
            Host.idle(100);
        }
        // Two tools done give a chain of two filters, and that chain is the one set on the GPU
        // image.
        assertSame(adjust.filter, Host.filterOf(adjust.gpuImageView.getGPUImage()));
        assertEquals(2, adjust.filter.getFilters().size());
        // Save through the menu finishes the screen with the done extra in its result.
        shadowOf(adjust).clickMenuItem(R.id.mSave);
        assertTrue(adjust.isFinishing());
        assertEquals("done", shadowOf(adjust).getResultIntent().getStringExtra("done"));
        assertNotSame(picture, m0_2.o);
        assertTrue(picture.sameAs(m0_2.o));
    }

    @Test
    public void closeRestoresTheValuesThePanelOpenedWith() throws Exception {
        AdjustActivity adjust = open();
        tapTool(adjust, 3);
        slide(adjust, R.id.sb_2, 1f);
        DualValueFilter balance = (DualValueFilter) adjust.tools.get(3).getFilter();
        // The second slider at full right sets the tint value to 100.
        assertEquals(100f, balance.secondValue, 0.001f);
        adjust.findViewById(R.id.ivClose).performClick();
        Host.idle(100);
        // Close puts it back to 0, the value it had when the panel opened.
        assertEquals(0f, balance.secondValue, 0.001f);
        assertEquals(View.VISIBLE, adjust.toolList.getVisibility());
        assertNull(adjust.findViewById(R.id.ivClose));
    }

    @Test
    public void eachToolKeepsOneSlotInTheChainAndCompareHidesThem() throws Exception {
        AdjustActivity adjust = open();
        // Tool 0 is done twice, yet the chain still holds two entries, tool 0 first and tool 1
        // second.
        for (int tool : new int[]{0, 1, 0}) {
            tapTool(adjust, tool);
            adjust.findViewById(R.id.ivDone).performClick();
            Host.idle(100);
        }
        GPUImageFilterGroup chain = adjust.filter;
        assertEquals(2, chain.getFilters().size());
        assertSame(adjust.tools.get(0).getFilter(), chain.getFilters().get(0));
        assertSame(adjust.tools.get(1).getFilter(), chain.getFilters().get(1));

        View compare = adjust.findViewById(R.id.ivCompare);
        long t = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // While compare is held the view shows a plain GPUImageFilter, checked by exact class, and
        // releasing sets the same chain object back.
        assertEquals(jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter.class, adjust.gpuImageView.getFilter().getClass());
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(chain, adjust.gpuImageView.getFilter());

        // Back with adjustments made leaves the screen with no result.
        adjust.onBackPressed();
        // On the way out the tool list's adapter is cleared.
        assertNull(adjust.toolList.getAdapter());
        assertTrue(adjust.isFinishing());
    }
}
