/*
 * Checks the sketch screen as the editor's tool 14 opens it on portrait.png. open() clears m0_2.o,
 * builds an editor carrying a "done" extra, loads the picture, opens the tool and takes the
 * started screen from Host.next. Helpers read the photo view's bitmap, test pixels for grey or
 * colour, bring list cells into view and send raw touch events. Tests compare what is shown
 * against m0_2.o, the seek bar and the style list.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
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

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class SketchActivityTest {

    /** The editor's Sketch tool (openToolActivity 14) on a portrait picture. */
    static SketchActivity open() throws Exception {
        CatalogueHost.start();
        m0_2.o = null;
        // The "done" extra is expected back on the sketch screen's result in
        // saveHandsBackTheShownSketch.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtra("done", "done")).setup().get();
        editor.photoEditorView.setImageSource(Host.picture("portrait.png"));
        editor.openToolActivity(14);
        SketchActivity sketch = (SketchActivity) Host.next();
        Host.idle(50);
        return sketch;
    }

    static View cell(RecyclerView list, int position) {
        // The cell is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        list.scrollToPosition(position);
        Host.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Bitmap shown(SketchActivity sketch) {
        return ((BitmapDrawable) sketch.photoView.getDrawable()).getBitmap();
    }

    /** A pixel of the person (red) in the picture. */
    static int person(SketchActivity sketch) {
        return shown(sketch).getPixel(120, 250);
    }

    static boolean grey(int pixel) {
        int r = Color.red(pixel), g = Color.green(pixel), b = Color.blue(pixel);
        // Grey means the channels span at most 3. For example (128, 130, 131) spans 3 and counts
        // as grey, while (128, 130, 132) spans 4 and does not.
        return Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) <= 3;
    }

    /** Whether any pixel keeps a colour. */
    static boolean coloured(Bitmap bitmap) {
        // Samples every other row and column, a quarter of the pixels. A red–blue gap over 30
        // counts as colour, so greys never count.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int p = bitmap.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.blue(p)) > 30) {
                    return true;
                }
            }
        }
        return false;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with meta state 0. The event is recycled after
        // dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void opensWithAPencilSketchOfThePicture() throws Exception {
        SketchActivity sketch = open();
        // The screen keeps m0_2.o itself as originalBitmap, and the sketch it shows has the same
        // width.
        assertSame(m0_2.o, sketch.originalBitmap);
        assertEquals(m0_2.o.getWidth(), shown(sketch).getWidth());
        // The person's pixel is coloured in the source but grey in the sketch.
        assertTrue(!grey(m0_2.o.getPixel(120, 250)));
        assertTrue(grey(person(sketch)));
        assertEquals(10, sketch.sketchList.getAdapter().getItemCount());
    }

    @Test
    public void aCellChoosesTheSketchStyleAtFullStrength() throws Exception {
        SketchActivity sketch = open();
        // Progress is set to 40 first, so that the click's reset to 100 can be seen.
        sketch.opacitySeekBar.setProgress(40);
        cell(sketch.sketchList, 9).performClick();
        assertEquals(100, sketch.opacitySeekBar.getProgress());
        // style 9 keeps the colours, style 5 is grey
        assertTrue(coloured(shown(sketch)));
        cell(sketch.sketchList, 5).performClick();
        assertTrue(!coloured(shown(sketch)));
    }

    @Test
    public void releasingTheBarRedrawsTheStyleAtItsValue() throws Exception {
        SketchActivity sketch = open();
        cell(sketch.sketchList, 9).performClick();
        View bar = sketch.opacitySeekBar;
        // A press at x 1 on the bar's middle does not redraw yet, so the coloured style still
        // shows.
        touch(bar, MotionEvent.ACTION_DOWN, 1, bar.getHeight() / 2f);
        assertTrue(coloured(shown(sketch)));
        touch(bar, MotionEvent.ACTION_UP, 1, bar.getHeight() / 2f);
        // Release moves progress to 0 and redraws the style at that value, which leaves it grey.
        assertEquals(0, sketch.opacitySeekBar.getProgress());
        assertTrue(!coloured(shown(sketch)));
    }

    @Test
    public void compareShowsThePictureWhilePressed() throws Exception {
        SketchActivity sketch = open();
        Bitmap first = shown(sketch);
        View compare = sketch.findViewById(R.id.ivCompare);
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        // While pressed, the photo view shows m0_2.o itself. On release the same sketch instance
        // comes back.
        assertSame(m0_2.o, shown(sketch));
        touch(compare, MotionEvent.ACTION_UP, 5, 5);
        assertSame(first, shown(sketch));
    }

    @Test
    public void saveHandsBackTheShownSketch() throws Exception {
        SketchActivity sketch = open();
        cell(sketch.sketchList, 3).performClick();
        Bitmap chosen = shown(sketch);
        // Save puts the shown bitmap instance into m0_2.o, returns RESULT_OK with "done" and
        // finishes.
        shadowOf(sketch).clickMenuItem(R.id.mSave);
        assertSame(chosen, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(sketch).getResultCode());
        assertEquals("done", shadowOf(sketch).getResultIntent().getStringExtra("done"));
        assertTrue(sketch.isFinishing());
    }
}
