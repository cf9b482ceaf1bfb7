/*
 * Tests of the crop screen opened as the editor's Crop tool. open() builds a 200x100 red picture
 * with a 50x25 yellow top-left block, places it in m0_2.o and starts CropperActivity with
 * OPEN_CROP and an iFrom flag. save() clicks the save item, checks how the screen finishes, and
 * returns whatever m0_2.o then holds, so each test reads its result from the same static field it
 * wrote the input to. Taps and touches reuse tap and touch from CollageActivityTest.
 * assertYellowAt takes fractional positions, so rotated results of another size can be checked the
 * same way.
 */
package com.AI.photoEditor.removeBg.activities;

import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.tap;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class CropperActivityTest {

    /** Opened as the editor's Crop tool opens it, on a 200x100 red picture with a yellow top left corner. */
    static CropperActivity open(boolean fromHome) {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        // The yellow block covers x 0..49 and y 0..24, a quarter of each side, so it can be
        // tracked through rotations and flips.
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 25; y++) {
                b.setPixel(x, y, Color.YELLOW);
            }
        }
        m0_2.o = b;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropperActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_CROP).putExtra("iFrom", fromHome);
        CropperActivity a = Robolectric.buildActivity(CropperActivity.class, intent).setup().get();
        Host.idle(300);
        return a;
    }

    static Bitmap save(CropperActivity a) {
        shadowOf(a).clickMenuItem(R.id.mSave);
        // Save must finish with RESULT_OK and a "done" extra holding "done".
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("done"));
        return m0_2.o;
    }

    static void assertYellowAt(Bitmap b, float fx, float fy) {
        // Fractions are scaled by the picture's own size. For example, fx 0.1 on a 200-wide
        // picture reads x = 20, inside the yellow block.
        assertEquals(Color.YELLOW, b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight())));
    }

    @Test
    public void saveHandsBackTheWholePictureUntouched() throws Exception {
        CropperActivity a = open(false);
        Bitmap out = save(a);
        assertEquals(200, out.getWidth(), 1);
        assertEquals(100, out.getHeight(), 1);
        assertYellowAt(out, 0.1f, 0.1f);
        // (150,80) lies outside the yellow block, so it must stay red.
        assertEquals(Color.RED, out.getPixel(150, 80));
        // opened with iFrom, save goes on to a new editor
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        save(open(true));
        assertEquals(EditorActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRatioFixesTheCropAndFreeReleasesIt() throws Exception {
        CropperActivity a = open(false);
        tap(a, R.id.ratio, 1);
        // The test keeps this RectF and reads it again after the later taps, so it relies on the
        // crop view updating the same object.
        RectF window = a.cropView.b.cropWindow;
        assertEquals(window.width(), window.height(), 1);
        tap(a, R.id.ratio, 0);
        // Free ratio returns the window to the picture's own 200:100, which is 2, within 0.05.
        assertEquals(2, window.width() / window.height(), 0.05);
        tap(a, R.id.ratio, 1);
        Bitmap out = save(a);
        assertEquals(out.getWidth(), out.getHeight(), 1);
        // A square crop of a 100-high picture is expected to be 100x100.
        assertEquals(100, out.getHeight(), 1);
    }

    @Test
    public void draggingACornerCropsToTheWindow() throws Exception {
        CropperActivity a = open(false);
        // A copy, so the start and target points stay fixed while the live window changes during
        // the drag.
        RectF w = new RectF(a.cropView.b.cropWindow);
        // the bottom right corner to the picture's middle: the top left quarter remains
        touch(a.cropView.b, MotionEvent.ACTION_DOWN, w.right, w.bottom);
        touch(a.cropView.b, MotionEvent.ACTION_MOVE, w.centerX(), w.centerY());
        touch(a.cropView.b, MotionEvent.ACTION_UP, w.centerX(), w.centerY());
        Bitmap out = save(a);
        // The bottom-right corner moved to the centre halves both sides: 200x100 becomes 100x50,
        // within 2 pixels.
        assertEquals(100, out.getWidth(), 2);
        assertEquals(50, out.getHeight(), 2);
        // 0.4 of 100x50 is (40,20), still inside the 50x25 yellow block.
        assertYellowAt(out, 0.4f, 0.4f);
        assertEquals(Color.RED, out.getPixel(out.getWidth() - 5, out.getHeight() - 5));
    }

    @Test
    public void rotateAndFlipButtonsTurnTheResult() throws Exception {
        CropperActivity a = open(false);
        // A right turn maps (x, y) to (99 - y, x) in the new 100x200 picture, moving yellow to x
        // 75..99 and y 0..49. The fractions 0.9 and 0.1 read (90,20).
        a.findViewById(R.id.iRight).performClick();
        Bitmap out = save(a);
        assertEquals(100, out.getWidth(), 1);
        assertEquals(200, out.getHeight(), 1);
        assertYellowAt(out, 0.9f, 0.1f);

        a = open(false);
        // A left turn maps (x, y) to (y, 199 - x), putting yellow at x 0..24 and y 150..199. The
        // fractions 0.1 and 0.9 read (10,180).
        a.findViewById(R.id.iLeft).performClick();
        assertYellowAt(save(a), 0.1f, 0.9f);

        a = open(false);
        // A horizontal flip moves yellow to x 150..199 and y 0..24, so 0.9 and 0.1 read (180,10).
        a.findViewById(R.id.iHorizontal).performClick();
        assertYellowAt(save(a), 0.9f, 0.1f);

        a = open(false);
        // A vertical flip moves yellow to y 75..99 and keeps the width at 200, so 0.1 and 0.9 read
        // (20,90).
        a.findViewById(R.id.iVertical).performClick();
        out = save(a);
        assertYellowAt(out, 0.1f, 0.9f);
        assertEquals(200, out.getWidth(), 1);
    }
}
