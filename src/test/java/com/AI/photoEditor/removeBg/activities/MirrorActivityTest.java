/*
 * Opens MirrorActivity on a 200×200 picture whose four quarters have different colours, then
 * checks the mirror symmetry, layout picking, dragging, the 3D frame and Save. tap, touch and
 * waitFor come from CollageActivityTest and draw from Host. area() reads the rectangle of the
 * selected mirror layout, and symmetric() compares sampled pixels inside it with their
 * reflections. Because every quarter differs, an area can only read as symmetric when the view
 * really reflects the picture.
 */
package com.AI.photoEditor.removeBg.activities;

import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.tap;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.touch;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.waitFor;
import static host.Host.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MirrorActivityTest {
    MirrorActivity a;

    /** Opened as the editor's Mirror tool opens it, on a picture whose four quarters differ. */
    @Before
    public void open() {
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            Paint p = new Paint();
            p.setColor(colours[i]);
            // i % 2 picks the column and i / 2 the row: red covers (0,0)-(100,100), green
            // (100,0)-(200,100), blue (0,100)-(100,200) and yellow (100,100)-(200,200).
            c.drawRect(i % 2 * 100, i / 2 * 100, i % 2 * 100 + 100, i / 2 * 100 + 100, p);
        }
        // The picture goes into m0_2.o before the activity is built, because the intent itself
        // carries no bitmap.
        m0_2.o = b;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MirrorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_MIRROR).putExtra("iFrom", false);
        a = Robolectric.buildActivity(MirrorActivity.class, intent).setup().get();
        Host.idle(300);
    }

    RectF area() {
        // mirrorMode indexes the view's mirrors array, so this rectangle follows the layout that
        // is currently picked.
        return a.mirrorView.mirrors[a.mirrorView.mirrorMode].rectTotalArea;
    }

    /** Whether the picture in the mirror's area reads the same flipped left to right (or top to bottom). */
    boolean symmetric(boolean across) {
        Bitmap b = draw(a.mirrorView);
        RectF r = area();
        // Samples a grid of 4 by 5 points: f takes 0.1 to 0.4 along the reflected axis (only the
        // first half needs checking) and g takes 0.1, 0.3 … 0.9 along the other. In a 200-wide
        // area from 0, f=0.1 compares x=20 with x=180.
        for (float f = 0.1f; f < 0.5f; f += 0.1f) {
            for (float g = 0.1f; g < 1f; g += 0.2f) {
                float x = across ? f : g, y = across ? g : f;
                int one = b.getPixel((int) (r.left + x * r.width()), (int) (r.top + y * r.height()));
                int two = across ? b.getPixel((int) (r.right - x * r.width()), (int) (r.top + y * r.height()))
                        : b.getPixel((int) (r.left + x * r.width()), (int) (r.bottom - y * r.height()));
                // Colours must match exactly; one differing pair is enough to report no symmetry.
                if (one != two) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void theFirstLayoutMirrorsLeftToRightAndSaveCutsItsArea() throws Exception {
        assertTrue(symmetric(true));
        // The default layout is symmetric left to right but not top to bottom; the second check
        // shows symmetric() can fail.
        assertTrue(!symmetric(false));
        // Copied, because area() returns the rectangle held by the view, whose values could change
        // once Save runs.
        RectF r = new RectF(area());
        shadowOf(a).clickMenuItem(R.id.mSave);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("done"));
        // The saved bitmap is cut to the mirror area, so its size equals the area's size rounded
        // to whole pixels.
        assertEquals(Math.round(r.width()), m0_2.o.getWidth());
        assertEquals(Math.round(r.height()), m0_2.o.getHeight());
    }

    @Test
    public void aPickedLayoutMirrorsTopToBottomAndDraggingMovesTheSource() throws Exception {
        // Row 2 of the style list selects mirrorMode 2, which mirrors top to bottom.
        tap(a, R.id.recyclerViewStyle, 2);
        assertEquals(2, a.mirrorView.mirrorMode);
        assertTrue(symmetric(false));
        Bitmap before = draw(a.mirrorView);
        RectF r = area();
        // A drag of 40 px downwards starting 20 px inside the area's top changes the drawing, yet
        // it must stay symmetric top to bottom.
        touch(a.mirrorView, MotionEvent.ACTION_DOWN, r.centerX(), r.top + 20);
        touch(a.mirrorView, MotionEvent.ACTION_MOVE, r.centerX(), r.top + 60);
        touch(a.mirrorView, MotionEvent.ACTION_UP, r.centerX(), r.top + 60);
        assertTrue(!before.sameAs(draw(a.mirrorView)));
        assertTrue(symmetric(false));
    }

    @Test
    public void theThreeDeeTabDrawsAFrameOverTheMirror() throws Exception {
        Bitmap plain = draw(a.mirrorView);
        // Tab 1 switches to mode 2, where the style list offers 24 items and the first one turns
        // the frame on.
        tap(a, R.id.rvOptions, 1);
        assertEquals(2, a.mode);
        assertEquals(24, a.styleRecyclerView.getAdapter().getItemCount());
        tap(a, R.id.recyclerViewStyle, 0);
        assertTrue(a.mirrorView.frameEnabled);
        assertTrue(!plain.sameAs(draw(a.mirrorView)));
        // back in 2D the frame goes
        tap(a, R.id.rvOptions, 0);
        // After returning to tab 0 and picking item 0, the rendering must be pixel-identical to
        // the snapshot taken before the frame.
        tap(a, R.id.recyclerViewStyle, 0);
        assertTrue(plain.sameAs(draw(a.mirrorView)));
    }
}
