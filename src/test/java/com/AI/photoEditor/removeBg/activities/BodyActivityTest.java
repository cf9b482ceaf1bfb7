/*
 * Drives BodyActivity under Robolectric through the editor that opens it, then checks its
 * reshaping tools by touching the real views and sampling pixels. open builds the editor, waits
 * for its bitmap and starts tool 8; tool taps a bottom-bar entry; drag maps picture points through
 * zoomView's image matrix into touch events; slide pushes sbValue to its right end. The tests
 * compare currentBitmap and the zoom view's drawable against the starting bitmap with grey and
 * changed. They also check which panels show and what result goes back to the editor.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

/**
 * Body, opened by the editor's tool 8 with portrait.png: grey ground, red head (centre 120,110)
 * and body (x 66-174, y 160-320).
 */
@RunWith(RobolectricTestRunner.class)
public class BodyActivityTest {

    /**
     * Each call starts a fresh editor, so tests share no activity. The picture is stored in m0_2.o
     * before setup; the intent itself carries only the open mode plus the done and iFrom extras,
     * and the result check relies on done. The loop polls up to 200 rounds of a 20 ms sleep plus
     * Host.idle, about four seconds, and goes on even if no bitmap appears.
     */
    static BodyActivity open() throws Exception {
        m0_2.o = Host.picture("portrait.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && editor.photoEditorView.getCurrentBitmap() == null; i++) {
            Thread.sleep(20);
            Host.idle(20);
        }
        // Host.next is cast straight to BodyActivity, so if tool 8 starts anything else the cast
        // throws.
        editor.openToolActivity(8);
        BodyActivity body = (BodyActivity) Host.next();
        Host.idle(100);
        return body;
    }

    /**
     * position indexes the bottom bar's adapter. If that holder is not bound,
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    static void tool(BodyActivity body, int position) {
        Host.idle(100);
        ((RecyclerView) body.bottomBar).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iTool).performClick();
        Host.idle(100);
    }

    /** A finger down at the first point, through the others, up at the last; in the view's pixels. */
    static void touch(View view, float... xy) {
        // All events share down time t and are spaced 10 ms per index step, so pair k lands at t +
        // 20k. Four pairs give DOWN, MOVE, MOVE, UP. A single pair gives only DOWN, because i == 0
        // is tested first, which leaves the finger held; the compare test relies on this.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, xy[i], xy[i + 1], 0));
        }
        Host.idle(50);
    }

    /** A drag over the picture, given in picture pixels, in small steps. */
    static void drag(BodyActivity body, float x0, float y0, float x1, float y1) {
        // The fraction min(i, 10) / 10 reaches 1 at i = 10, so the last two points coincide. From
        // x 50 to 90 the x values run 50, 54, ..., 86, 90, 90: a final MOVE at the end point, then
        // the UP on the same spot.
        float[] xy = new float[2 * 12];
        for (int i = 0; i < 12; i++) {
            float[] p = {x0 + (x1 - x0) * Math.min(i, 10) / 10f, y0 + (y1 - y0) * Math.min(i, 10) / 10f};
            // mapPoints converts picture pixels to view coordinates through the current image
            // matrix, so the drag hits the same picture spot whatever the zoom or offset.
            body.zoomView.getImageMatrix().mapPoints(p);
            xy[2 * i] = p[0];
            xy[2 * i + 1] = p[1];
        }
        touch(body.zoomView, xy);
    }

    /** The slider moved from its middle (0) to its right end (50) and let go. */
    static void slide(View slider) {
        // end sits a quarter of the slider's height in from the right edge rather than on it. The
        // gesture is DOWN at the middle, a MOVE halfway, a MOVE at end, then UP at end.
        float mid = slider.getWidth() / 2f, end = slider.getWidth() - slider.getHeight() / 4f, y = slider.getHeight() / 2f;
        touch(slider, mid, y, (mid + end) / 2, y, end, y, end, y);
    }

    /**
     * Only red is compared with green, and blue is ignored. The ground passes because its channels
     * differ by under 30; the red figure fails because of its large red-minus-green gap.
     */
    static boolean grey(int pixel) {
        return Math.abs(Color.red(pixel) - Color.green(pixel)) < 30;
    }

    @Test
    public void refinePushesThePictureAlongTheFingerAndCloseForgetsIt() throws Exception {
        BodyActivity body = open();
        Bitmap original = body.currentBitmap;
        tool(body, 0);
        assertTrue(body.findViewById(R.id.iConfig).isShown());
        assertEquals(body.getString(R.string.refine), ((TextView) body.findViewById(R.id.iTitles)).getText().toString());
        assertFalse(body.bottomBar.isShown() || body.findViewById(R.id.menuHome).isShown());
        // The ground left of the body is pushed into it.
        drag(body, 50, 240, 90, 240);
        body.findViewById(R.id.iClosed).performClick();
        // assertSame checks for the very same Bitmap object, so closing must drop the edited copy
        // rather than write into the original.
        assertSame(original, body.currentBitmap);
        assertTrue(body.bottomBar.isShown());
        assertFalse(body.findViewById(R.id.iConfig).isShown());

        tool(body, 0);
        drag(body, 50, 240, 90, 240);
        body.findViewById(R.id.iSaved).performClick();
        // x 85 lies inside the body (66 to 174), so grey there shows the drag from x 50 to 90
        // carried ground inward. The original is checked at that pixel too, so the test cannot
        // pass on a picture that was already grey there.
        assertTrue(grey(body.currentBitmap.getPixel(85, 240)));
        assertFalse(grey(original.getPixel(85, 240)));
        assertTrue(grey(body.currentBitmap.getPixel(20, 20)) && !grey(body.currentBitmap.getPixel(120, 280)));
    }

    @Test
    public void heightStretchesTheChosenBandAndSaveKeepsTheTallerPicture() throws Exception {
        BodyActivity body = open();
        // Position 2 is the height tool, and its selection band must be showing.
        tool(body, 2);
        assertEquals(body.getString(R.string.height), ((TextView) body.findViewById(R.id.iTitles)).getText().toString());
        assertTrue(body.findViewById(R.id.iSelection).isShown());
        slide(body.findViewById(R.id.sbValue));
        assertEquals("50", ((TextView) body.findViewById(R.id.tvValue)).getText().toString());
        body.findViewById(R.id.iSaved).performClick();
        // Width stays 240 while height ends above 320, so the stretch adds rows only. The zoom
        // view must then show the saved bitmap object itself.
        assertEquals(240, body.currentBitmap.getWidth());
        assertTrue(body.currentBitmap.getHeight() > 320);
        assertSame(body.currentBitmap, ((BitmapDrawable) body.zoomView.getDrawable()).getBitmap());
    }

    @Test
    public void waistWarpsThePictureUnderTheBox() throws Exception {
        BodyActivity body = open();
        Bitmap original = body.currentBitmap;
        tool(body, 3);
        assertEquals(body.getString(R.string.waist), ((TextView) body.findViewById(R.id.iTitles)).getText().toString());
        assertTrue(body.findViewById(R.id.iBox).isShown());
        slide(body.findViewById(R.id.sbValue));
        body.findViewById(R.id.iSaved).performClick();
        // Waist keeps both dimensions but changes content; sameAs compares every pixel.
        assertEquals(original.getWidth(), body.currentBitmap.getWidth());
        assertEquals(original.getHeight(), body.currentBitmap.getHeight());
        assertFalse(original.sameAs(body.currentBitmap));
        assertFalse(body.findViewById(R.id.iBox).isShown());
    }

    @Test
    public void theRefineBarWidensTheBrushAndCompareShowsThePictureAsItWas() throws Exception {
        BodyActivity body = open();
        Bitmap original = body.currentBitmap;
        tool(body, 0);
        drag(body, 50, 240, 90, 240);
        // small counts the pixels changed by a drag at the default brush. After the slider goes to
        // its end, the same drag must change more than twice as many.
        int small = changed(original, ((BitmapDrawable) body.zoomView.getDrawable()).getBitmap());
        body.findViewById(R.id.iClosed).performClick();
        tool(body, 0);
        slide(body.findViewById(R.id.sbValue));
        drag(body, 50, 240, 90, 240);
        Bitmap after = ((BitmapDrawable) body.zoomView.getDrawable()).getBitmap();
        assertTrue(changed(original, after) > 2 * small);
        // Held, compare shows the picture as it was; let go, the refined one.
        View compare = body.findViewById(R.id.ivCompare);
        touch(compare, 5, 5);
        // While held, compare shows the original object itself. The UP, sent separately because
        // touch with one pair only presses, restores the exact refined object.
        assertSame(original, ((BitmapDrawable) body.zoomView.getDrawable()).getBitmap());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(after, ((BitmapDrawable) body.zoomView.getDrawable()).getBitmap());
    }

    /**
     * Pixels are compared by exact ARGB value, so even a one-step colour shift counts; b must be
     * at least as large as a.
     */
    static int changed(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                n += a.getPixel(x, y) != b.getPixel(x, y) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void saveHandsThePictureBackToTheEditorAndBackLeavesWithout() throws Exception {
        BodyActivity body = open();
        tool(body, 0);
        drag(body, 50, 240, 90, 240);
        body.findViewById(R.id.iSaved).performClick();
        // menuHome leaves with the current bitmap in m0_2.o and RESULT_OK. Its result intent
        // carries done = done, the value the editor was opened with, and nothing further is
        // started.
        body.findViewById(R.id.menuHome).performClick();
        assertSame(body.currentBitmap, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(body).getResultCode());
        assertEquals("done", shadowOf(body).getResultIntent().getStringExtra("done"));
        assertNull(shadowOf(body).getNextStartedActivity());
        assertTrue(body.isFinishing());

        BodyActivity other = open();
        // A second, untouched session left through the system home item finishes with
        // RESULT_CANCELED instead.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
