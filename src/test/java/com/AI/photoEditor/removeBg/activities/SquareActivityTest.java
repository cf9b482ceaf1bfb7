/*
 * Tests the square screen on a 300×300 picture of 2-pixel red and blue stripes, so blurred areas
 * show blends while sharp ones keep pure red or blue. open() stores the stripes in m0_2.o, passes
 * iFrom and waits with Host.idle(300). Tests draw views and compare pixels, and tap style and
 * option cells with CollageActivityTest.tap. They check each style tab against SplashAdapter.items
 * and check what save leaves in m0_2.o.
 */
package com.AI.photoEditor.removeBg.activities;

import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.tap;
import static host.Host.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.AI.photoEditor.removeBg.R;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapter.SplashAdapter;
import app.adapter.SplashItem;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

    /** Red and blue stripes two pixels wide: sharp they stay pure, blurred they turn purple. */
    static Bitmap stripes(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // (x / 2) % 2 alternates every two columns: x 0–1 are red, 2–3 blue, 4–5 red.
                b.setPixel(x, y, (x / 2) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        return b;
    }

    static boolean sharp(int c) {
        // Only exact RED or BLUE count, so any blend is not sharp.
        return c == Color.RED || c == Color.BLUE;
    }

    /** Scaled stripes blend at their edges, so one of the next few pixels is pure. */
    static boolean sharp(Bitmap b, int x, int y) {
        // Looks at eight pixels to the right, so x must be at most width − 8.
        for (int i = 0; i < 8; i++) {
            if (sharp(b.getPixel(x + i, y))) {
                return true;
            }
        }
        return false;
    }

    /** Opened as the editor's Square tool opens it. */
    static SquareActivity open(boolean fromHome) {
        m0_2.o = stripes(300, 300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquareActivity.class).putExtra("iFrom", fromHome);
        SquareActivity a = Robolectric.buildActivity(SquareActivity.class, intent).setup().get();
        Host.idle(300);
        return a;
    }

    @Test
    public void thePictureIsBlurredOutsideTheSplashWindow() throws Exception {
        SquareActivity a = open(false);
        // the sharp picture below shows through the window
        Bitmap b = draw((View) a.squareView.getParent());
        int w = b.getWidth(), h = b.getHeight();
        // The centre lies inside the window and stays pure. Row 4 at mid width is outside it and
        // blurred.
        assertTrue(sharp(b.getPixel(w / 2, h / 2)));
        assertTrue(!sharp(b.getPixel(w / 2, 4)));
    }

    @Test
    public void aStyleAndTheBlurBarChangeTheSplash() throws Exception {
        SquareActivity a = open(false);
        Bitmap first = draw(a.squareView);
        // Style cell 3 must change the drawn splash. Option 1 then swaps the style list for the
        // blur bar, and progress 0 must redraw it again.
        tap(a, R.id.rvStyle, 3);
        Bitmap styled = draw(a.squareView);
        assertTrue(!first.sameAs(styled));
        tap(a, R.id.rvOptions, 1);
        assertEquals(View.GONE, a.styleList.getVisibility());
        assertTrue(a.blurBar.isShown());
        a.blurBar.setProgress(0);
        assertTrue(!styled.sameAs(draw(a.squareView)));
    }

    @Test
    public void aSecondOpenListsEachStyleOnce() throws Exception {
        open(false);
        SquareActivity a = open(false);
        // Opening a second time must not add the styles again, so the second screen still lists
        // 85.
        assertEquals(85, a.styleList.getAdapter().getItemCount());
    }

    @Test
    public void eachStyleTabScrollsToTheFirstStyleOfItsGroup() throws Exception {
        SquareActivity a = open(false);
        String[] firsts = {"AN-1", "BC-1", "BL-1", "DR-1", "FO-1", "GT-1"};
        // Tabs are visited last to first, so each selection must scroll back up. The first visible
        // item's name must be its group's first.
        for (int tab = firsts.length - 1; tab >= 0; tab--) {
            a.tabLayout.getTabAt(tab).select();
            Host.idle(50);
            int first = ((LinearLayoutManager) a.styleList.getLayoutManager()).findFirstVisibleItemPosition();
            assertEquals(firsts[tab], ((SplashItem) SplashAdapter.items.get(first)).name);
        }
    }

    @Test
    public void saveHandsTheSplashBackAtTheSourceSize() throws Exception {
        SquareActivity a = open(false);
        shadowOf(a).clickMenuItem(R.id.mSave);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("done"));
        Bitmap out = m0_2.o;
        // The result keeps the source width of 300. Its centre stays pure while row 2 is blurred.
        assertEquals(300, out.getWidth());
        assertTrue(sharp(out.getPixel(150, 150)));
        assertTrue(!sharp(out.getPixel(150, 2)));
        // opened with iFrom, save goes on to a new editor
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SquareActivity b = open(true);
        shadowOf(b).clickMenuItem(R.id.mSave);
        assertEquals(EditorActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
