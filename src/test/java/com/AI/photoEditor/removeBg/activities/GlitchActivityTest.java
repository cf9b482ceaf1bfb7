/*
 * Robolectric tests open the Glitch screen from Home over field.png. They check the untouched
 * start, closing without a picture, glitch cells with their X and Y sliders, the double-tap reset,
 * the gate on paid and ad-locked cells, and save. Sliders are driven with raw touch events from
 * touch and slide, which share a static clock so event times keep rising across tests. shown reads
 * the bitmap currently in the render view.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class GlitchActivityTest {

    private Bitmap picture;

    /** Home's Glitch tool over the field picture, as the program opens it. */
    private GlitchActivity open() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.GLITCH;
        picture = Host.picture("field.png");
        home.openSelectedTool(picture);
        GlitchActivity glitch = (GlitchActivity) Host.next();
        Host.idle(100);
        return glitch;
    }

    private static Bitmap shown(GlitchActivity glitch) {
        return ((BitmapDrawable) glitch.renderView.getDrawable()).getBitmap();
    }

    private static View row(GlitchActivity glitch, int position) {
        glitch.recyclerView.scrollToPosition(position);
        Host.idle(10);
        return glitch.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Never reset, so event times only increase across every test in this class.
     */
    private static long time = 0;

    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.getHeight() / 2f, 0));
        // Each event moves the clock 50 ms; the double-tap check below relies on these 50 ms
        // steps.
        time += 50;
    }

    /** Drags a slider to a fraction of its track. */
    private static void slide(TwoLineSeekBar bar, float fraction) {
        // The 1000 ms jump keeps one slide's touches well apart in time from the events sent
        // before.
        time += 1000;
        // The track is taken to start and end 8 dp in from the edges: x = thumb + fraction ×
        // (width − 2 × thumb). At density 1 on a 216 px bar, fraction 0.55 gives 8 + 0.55 × 200 =
        // 118.
        float thumb = 8 * bar.getResources().getDisplayMetrics().density;
        float x = thumb + fraction * (bar.getWidth() - 2 * thumb);
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
    }

    @Test
    public void opensShowingThePictureUnchanged() throws Exception {
        GlitchActivity glitch = open();
        assertTrue(shown(glitch).sameAs(picture));
        assertEquals(10, glitch.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void withoutAPictureTheScreenCloses() throws Exception {
        // With m0_2.o null and iFrom true in the intent, the screen must finish during setup.
        m0_2.o = null;
        GlitchActivity glitch = Robolectric.buildActivity(GlitchActivity.class, new android.content.Intent().putExtra("iFrom", true)).setup().get();
        assertTrue(glitch.isFinishing());
    }

    @Test
    public void aGlitchAndItsSlidersShiftThePicture() throws Exception {
        GlitchActivity glitch = open();
        row(glitch, 1).performClick();
        Bitmap glitched = shown(glitch);
        assertFalse(glitched.sameAs(picture));
        // Picking cell 1 must set seekBarX to 1.
        assertEquals(1f, glitch.seekBarX.getValue(), 0f);

        slide(glitch.seekBarX, 0.55f);
        TextView value = glitch.findViewById(R.id.tvValue);
        assertEquals(View.VISIBLE, value.getVisibility());
        // The label shows the slider value cast to int, so it is truncated toward zero: 37.8 reads
        // 37.
        assertEquals(String.valueOf((int) glitch.seekBarX.getValue()), value.getText().toString());
        Bitmap shiftedX = shown(glitch);
        assertFalse(shiftedX.sameAs(glitched));
        slide(glitch.seekBarY, 0.45f);
        assertFalse(shown(glitch).sameAs(shiftedX));
        assertEquals(String.valueOf((int) glitch.seekBarY.getValue()), value.getText().toString());

        // A double tap puts the slider back and hides the value.
        time += 1000;
        for (int i = 0; i < 2; i++) {
            touch(glitch.seekBarY, MotionEvent.ACTION_DOWN, 10);
            touch(glitch.seekBarY, MotionEvent.ACTION_UP, 10);
        }
        assertEquals(1f, glitch.seekBarY.getValue(), 0f);
        assertEquals(View.GONE, value.getVisibility());

        // Back to the first cell: the picture as it came.
        row(glitch, 0).performClick();
        assertTrue(shown(glitch).sameAs(picture));
    }

    @Test
    public void proAndAdGlitchesAreGatedForAnUnpaidUser() throws Exception {
        GlitchActivity glitch = open();
        // Cell 4 must start ProActivity and leave the picture untouched; cell 7 must open the
        // dialog and still leave it untouched until watch is tapped.
        row(glitch, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(glitch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown(glitch).sameAs(picture));

        row(glitch, 7).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shown(glitch).sameAs(picture));
        // No rewarded ad loads here: the ad fails, and the glitch applies all the same.
        dialog.findViewById(R.id.iWatch).performClick();
        Host.idle(100);
        assertFalse(dialog.isShowing());
        // After watch, effectIndex must be 7 and the picture changed, while adShown stays false.
        assertEquals(7, glitch.effectIndex);
        assertFalse(shown(glitch).sameAs(picture));
        assertFalse(glitch.adShown);
    }

    @Test
    public void saveHandsTheGlitchedFrameBack() throws Exception {
        GlitchActivity glitch = open();
        row(glitch, 2).performClick();
        Bitmap glitched = shown(glitch);
        // Cleared so that sameAs below reads a freshly saved bitmap; the 100 ms idle lets queued
        // work run first.
        m0_2.o = null;
        shadowOf(glitch).clickMenuItem(R.id.mSave);
        Host.idle(100);
        assertTrue(m0_2.o.sameAs(glitched));
        assertEquals(Activity.RESULT_OK, shadowOf(glitch).getResultCode());
        assertEquals(EditorActivity.class.getName(), shadowOf(glitch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(glitch.isFinishing());
    }
}
