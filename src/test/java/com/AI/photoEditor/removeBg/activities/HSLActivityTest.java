/*
 * Robolectric tests reach the HSL screen through Home's Editor tool and the editor's tool index 4,
 * over field.png, whose sky, sun and grass sit at fixed fractions read by at. They check the
 * channel list, that hue, saturation and lightness change only pixels of the chosen channel, the
 * double-tap reset, compare, and save returning the picture to the editor. Sliders move through
 * raw touch events from touch and slide on a shared static clock. The editor reference kept by
 * open lets the save test feed the result back.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.AI.photoEditor.removeBg.views.TwoLineSeekBar;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class HSLActivityTest {

    /**
     * Kept by open, so tests can check the editor's current bitmap and pass results back to it.
     */
    private EditorActivity editor;

    /** The editor's HSL tool over the field picture (sky, sun, grass), as the program opens it. */
    private HSLActivity open() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.EDITOR;
        home.openSelectedTool(Host.picture("field.png"));
        editor = (EditorActivity) Host.next();
        // Idles 1000 ms before opening tool index 4; the cast of the next Host.next result shows
        // that index opens HSLActivity.
        Host.idle(1000);
        editor.openToolActivity(4);
        HSLActivity hsl = (HSLActivity) Host.next();
        Host.idle(100);
        return hsl;
    }

    private static Bitmap shown(HSLActivity hsl) {
        return ((BitmapDrawable) hsl.photoView.getDrawable()).getBitmap();
    }

    /** The pixel at a fraction of the picture: (0.2, 0.2) sky, (0.75, 0.25) sun, (0.5, 0.9) grass. */
    private static int at(Bitmap bitmap, float x, float y) {
        // Fractions times size, cast to int: on a 400 by 300 bitmap, (0.75, 0.25) reads pixel
        // (300, 75). A fraction of 1 would land one past the last pixel, and getPixel would throw.
        return bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
    }

    private static long time = 0;

    private static void touch(View view, int action, float x) {
        // Adds 400 ms before every event, so separate slides sit far apart compared with the 50 ms
        // steps of the double-tap test.
        time += 400;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.getHeight() / 2f, 0));
    }

    /** Drags a slider to a fraction of its track (0 = -100, 0.5 = 0, 1 = 100). */
    private static void slide(TwoLineSeekBar bar, float fraction) {
        // Same track mapping as in the Glitch test: on a 216 px bar at density 1, fraction 0.75
        // gives x = 8 + 0.75 × 200 = 158, which the mapping above puts at 50.
        float thumb = 8 * bar.getResources().getDisplayMetrics().density;
        float x = thumb + fraction * (bar.getWidth() - 2 * thumb);
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        Host.idle(500);
    }

    private static View swatch(HSLActivity hsl, int row) {
        // Reads without scrolling, so the row must already be laid out; a null holder would throw
        // here.
        return hsl.channelList.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void opensWithThePictureAndTheRedChannel() throws Exception {
        HSLActivity hsl = open();
        assertSame(m0_2.o, shown(hsl));
        assertSame(editor.photoEditorView.getCurrentBitmap(), shown(hsl));
        // Seven channel rows; only the selected one, row 0 at start, has a mark drawable, and hue
        // starts at 0.
        assertEquals(7, hsl.channelList.getAdapter().getItemCount());
        assertNotNull(((ImageView) swatch(hsl, 0).findViewById(R.id.ivImage)).getDrawable());
        assertNull(((ImageView) swatch(hsl, 1).findViewById(R.id.ivImage)).getDrawable());
        assertEquals(0f, hsl.hueSeekBar.getValue(), 0f);
    }

    @Test
    public void theHueSliderRecoloursOnlyTheChosenChannel() throws Exception {
        HSLActivity hsl = open();
        Bitmap original = shown(hsl);
        slide(hsl.hueSeekBar, 1f);
        TextView value = hsl.findViewById(R.id.tvValue);
        assertEquals(View.VISIBLE, value.getVisibility());
        assertEquals("100.0 %", value.getText().toString());
        // Red: the sun, whose red is its largest part, loses red; sky and grass stay.
        Bitmap red = shown(hsl);
        // Bits 16 to 23 of the ARGB int hold red. The sun's red must drop while the sky and grass
        // pixels stay exactly equal.
        assertTrue((at(red, 0.75f, 0.25f) >> 16 & 255) < (at(original, 0.75f, 0.25f) >> 16 & 255));
        assertEquals(at(original, 0.2f, 0.2f), at(red, 0.2f, 0.2f));
        assertEquals(at(original, 0.5f, 0.9f), at(red, 0.5f, 0.9f));

        // The green swatch (fifth) moves the mark and the slider to the grass.
        swatch(hsl, 4).performClick();
        Host.idle(100);
        assertNotNull(((ImageView) swatch(hsl, 4).findViewById(R.id.ivImage)).getDrawable());
        assertNull(((ImageView) swatch(hsl, 0).findViewById(R.id.ivImage)).getDrawable());
        // Fraction 0.9 maps to 80 on the hue bar. Now the grass changes while the sun and sky keep
        // their original values.
        slide(hsl.hueSeekBar, 0.9f);
        Bitmap green = shown(hsl);
        assertNotEquals(at(original, 0.5f, 0.9f), at(green, 0.5f, 0.9f));
        assertEquals(at(original, 0.75f, 0.25f), at(green, 0.75f, 0.25f));
        assertEquals(at(original, 0.2f, 0.2f), at(green, 0.2f, 0.2f));
    }

    @Test
    public void theSaturationAndLightnessSlidersJoinTheRule() throws Exception {
        HSLActivity hsl = open();
        swatch(hsl, 4).performClick();
        // Hue 50 on green comes first. Each later slider must change the grass pixel again, so all
        // three settings apply together, and the label shows the last slider's 100.0 %.
        slide(hsl.hueSeekBar, 0.75f);
        int hueOnly = at(shown(hsl), 0.5f, 0.9f);
        slide(hsl.saturationSeekBar, 1f);
        int withSaturation = at(shown(hsl), 0.5f, 0.9f);
        assertNotEquals(hueOnly, withSaturation);
        slide(hsl.lightSeekBar, 1f);
        assertNotEquals(withSaturation, at(shown(hsl), 0.5f, 0.9f));
        assertEquals("100.0 %", ((TextView) hsl.findViewById(R.id.tvValue)).getText().toString());
    }

    @Test
    public void aDoubleTapPutsTheSliderBackAndHidesTheValue() throws Exception {
        HSLActivity hsl = open();
        slide(hsl.saturationSeekBar, 1f);
        // Two taps at (10, 10), 50 ms apart; saturation must return to 0 and the label must hide.
        float x = 10;
        time += 1000;
        for (int i = 0; i < 2; i++) {
            hsl.saturationSeekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
            time += 50;
            hsl.saturationSeekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 10, 0));
            time += 50;
        }
        assertEquals(0f, hsl.saturationSeekBar.getValue(), 0f);
        assertEquals(View.GONE, hsl.findViewById(R.id.tvValue).getVisibility());
    }

    @Test
    public void compareShowsThePictureAsItCameWhileHeld() throws Exception {
        HSLActivity hsl = open();
        Bitmap original = shown(hsl);
        slide(hsl.hueSeekBar, 1f);
        Bitmap recoloured = shown(hsl);
        View compare = hsl.findViewById(R.id.ivCompare);
        // Compare must swap in the original bitmap object while held and the same recoloured
        // object on release, both checked by identity.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(original, shown(hsl));
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertSame(recoloured, shown(hsl));
    }

    @Test
    public void saveHandsTheRecolouredPictureToTheEditor() throws Exception {
        HSLActivity hsl = open();
        slide(hsl.hueSeekBar, 1f);
        Bitmap recoloured = shown(hsl);
        shadowOf(hsl).clickMenuItem(R.id.mSave);
        assertSame(recoloured, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(hsl).getResultCode());
        assertTrue(hsl.isFinishing());
        // Opened from the editor, the screen only returns; the editor takes the picture.
        assertNull(shadowOf(hsl).getNextStartedActivity());
        // Delivers hsl's result to the editor by hand through receiveResult; the editor must then
        // show the recoloured bitmap as its current bitmap.
        shadowOf(editor).receiveResult(hsl.getIntent(), Activity.RESULT_OK, shadowOf(hsl).getResultIntent());
        assertSame(recoloured, editor.photoEditorView.getCurrentBitmap());
    }
}
