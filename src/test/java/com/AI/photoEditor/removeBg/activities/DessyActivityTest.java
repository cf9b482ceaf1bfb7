/*
 * Tests of the black-and-white screen DessyActivity, whose result depends on the app's native
 * library "dessy". open() places a 64x48 picture (orange left half, teal right half) in m0_2.o,
 * starts the screen, and waits until the worker's pixel buffer is complete and a drawable is
 * shown. slide() drives a SeekBar through its listener's start and stop callbacks around
 * setProgress, as a user drag would. Because results arrive asynchronously, tests compare
 * previewView bitmaps by identity and use until to wait for a new bitmap object or pixel value.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DessyActivityTest {

    @Before
    public void setUp() {
        // Robolectric skips System.loadLibrary inside app classes: load the app's native library here.
        System.loadLibrary("dessy");
    }

    static Bitmap shown(DessyActivity dessy) {
        // Assumes the preview holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) dessy.previewView.getDrawable()).getBitmap();
    }

    /** Opens the screen as the editor does, on a picture whose halves are orange and teal. */
    static DessyActivity open() throws Exception {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The left half, x 0..31, is rgb(240,120,20); the loop paints x 32..63 rgb(20,160,150).
        picture.eraseColor(Color.rgb(240, 120, 20));
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                picture.setPixel(x, y, Color.rgb(20, 160, 150));
            }
        }
        m0_2.o = picture;
        Intent intent = new Intent().putExtra("iFrom", false);
        DessyActivity dessy = Robolectric.buildActivity(DessyActivity.class, intent).setup().get();
        // The worker publishes the pixel buffer before it fills it; the last pixel is filled last
        until(() -> dessy.fillPixels3 != null && dessy.fillPixels3[dessy.fillPixels3.length - 1] != 0 && dessy.previewView.getDrawable() != null);
        return dessy;
    }

    static void slide(SeekBar bar, int progress) {
        // Uses the listener the activity registered, and calls it in the order a touch drag
        // produces: start tracking, progress change, stop tracking.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void aSliderTurnsThePictureBlackAndWhiteAndSaveReturnsIt() throws Exception {
        DessyActivity dessy = open();
        Bitmap before = shown(dessy);
        slide(dessy.redSeekBar, 60);
        // Waits for a different bitmap object; it does not wait for different pixels.
        until(() -> shown(dessy) != before);
        Bitmap grey = shown(dessy);
        // Samples x = 16 in the orange half and x = 48 in the teal half, both at y = 24.
        int left = grey.getPixel(grey.getWidth() / 4, grey.getHeight() / 2);
        int right = grey.getPixel(grey.getWidth() * 3 / 4, grey.getHeight() / 2);
        // Equal channels on the left prove the result is grey. On the right only red and blue are
        // compared.
        assertEquals(Color.red(left), Color.green(left));
        assertEquals(Color.green(left), Color.blue(left));
        assertEquals(Color.red(right), Color.blue(right));
        // The two halves must map to different greys.
        assertNotEquals(left, right);

        // a stronger red weight lifts the orange half
        slide(dessy.redSeekBar, 100);
        // Waits for the orange sample to change, then requires it to be lighter. Orange is
        // red-heavy, so raising the red weight from 60 to 100 is expected to brighten it.
        until(() -> Color.red(shown(dessy).getPixel(grey.getWidth() / 4, grey.getHeight() / 2)) != Color.red(left));
        assertTrue(Color.red(shown(dessy).getPixel(grey.getWidth() / 4, grey.getHeight() / 2)) > Color.red(left));

        shadowOf(dessy).clickMenuItem(R.id.mSave);
        // Save must put the very bitmap on screen into m0_2.o.
        assertSame(shown(dessy), m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(dessy).getResultCode());
        assertEquals("done", shadowOf(dessy).getResultIntent().getStringExtra("done"));
        assertTrue(dessy.isFinishing());
    }

    @Test
    public void holdingCompareShowsTheOriginal() throws Exception {
        DessyActivity dessy = open();
        slide(dessy.greenSeekBar, 50);
        Bitmap before = shown(dessy);
        until(() -> shown(dessy) != before);
        Bitmap result = shown(dessy);
        View compare = dessy.findViewById(R.id.ivCompare);
        long now = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // While pressed, the preview shows sourceBitmap itself. Releasing must restore the same
        // result object, not a recomputed one.
        assertSame(dessy.sourceBitmap, shown(dessy));
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(result, shown(dessy));
    }

    @Test
    public void theOptionTabsSwitchTheSliderGroups() throws Exception {
        DessyActivity dessy = open();
        assertEquals(dessy.opacity, dessy.brightSeekBar.getProgress()); // the opacity the first result is drawn with
        RecyclerView options = dessy.optionsList;
        // The list is measured and laid out by hand at 480x100, so the layout manager has child
        // views for positions 0 and 1; otherwise findViewByPosition returns null.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 100);
        options.getLayoutManager().findViewByPosition(1).performClick();
        // The seek bars' parents are the slider groups. Position 1 shows the brightness group and
        // hides the colour-weight group, and position 0 switches them back.
        assertEquals(View.GONE, ((View) dessy.redSeekBar.getParent()).getVisibility());
        assertEquals(View.VISIBLE, ((View) dessy.brightSeekBar.getParent()).getVisibility());
        options.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(View.VISIBLE, ((View) dessy.redSeekBar.getParent()).getVisibility());
        assertEquals(View.GONE, ((View) dessy.brightSeekBar.getParent()).getVisibility());
    }
}
