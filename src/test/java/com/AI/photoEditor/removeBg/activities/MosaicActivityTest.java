/*
 * Runs the Mosaic tool the way the editor launches it and checks painting, brush kinds, templates,
 * brush size, undo and redo, Save, and the locked cells. open() starts CatalogueHost, clears
 * m0_2.o, builds an EditorActivity showing portrait.png, opens tool 23 and takes the started
 * MosaicActivity from Host; the tests then compare against whatever bitmap m0_2.o holds.
 * MosaicView draws the picture over backgroundView, and its strokes make the picture transparent
 * so the background shows through. stroke() and send() build one-finger gestures, cell() makes
 * sure a list row exists, and waitFor() polls for changes that are not immediate.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.MosaicView;
import com.AI.photoEditor.removeBg.R;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class MosaicActivityTest {

    /** The editor's Mosaic tool (openToolActivity 23) on a portrait picture. */
    static MosaicActivity open() throws Exception {
        CatalogueHost.start();
        m0_2.o = null;
        // The same "done" extra is expected later in the Mosaic result intent (see the Save test).
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtra("done", "done")).setup().get();
        editor.photoEditorView.setImageSource(Host.picture("portrait.png"));
        editor.openToolActivity(23);
        // The cast assumes the first activity Host records is the Mosaic one; anything else throws
        // ClassCastException.
        MosaicActivity mosaic = (MosaicActivity) Host.next();
        Host.idle(50);
        return mosaic;
    }

    static View cell(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls first and idles to lay them out.
        list.scrollToPosition(position);
        Host.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drawn along a horizontal line of the view. */
    static void stroke(View view, float x0, float x1, float y) {
        // Every event shares t as its down time, so the view receives them as a single gesture.
        long t = SystemClock.uptimeMillis();
        send(view, t, MotionEvent.ACTION_DOWN, x0, y);
        for (float x = x0; x < x1; x += 10) {
            send(view, t, MotionEvent.ACTION_MOVE, x, y);
        }
        // The end point is sent as two moves and then the up, so the stroke ends exactly at x1
        // whatever the 10 px steps reached.
        send(view, t, MotionEvent.ACTION_MOVE, x1, y);
        send(view, t, MotionEvent.ACTION_MOVE, x1, y);
        send(view, t, MotionEvent.ACTION_UP, x1, y);
    }

    static void send(View view, long down, int action, float x, float y) {
        // Meta state 0 means no modifier keys; the event comes from a pool and is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static Bitmap background(MosaicActivity mosaic) {
        // Assumes the background view holds a BitmapDrawable; any other drawable makes the cast
        // throw.
        return ((BitmapDrawable) mosaic.backgroundView.getDrawable()).getBitmap();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // At most 200 rounds, each idling 20 ms and also sleeping 20 ms of real time for work done
        // off the main looper, about 8 s in all; the final assert fails if the condition never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(20);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean grey(int pixel) {
        // Equal red, green and blue channels count as grey; alpha is ignored.
        return Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
    }

    @Test
    public void opensWithThePictureOverItsBlurAndTheBrushCells() throws Exception {
        MosaicActivity mosaic = open();
        Bitmap picture = m0_2.o;
        assertSame(picture, ((BitmapDrawable) mosaic.mosaicView.getDrawable()).getBitmap());
        Bitmap blur = background(mosaic);
        assertEquals(picture.getWidth(), blur.getWidth());
        // The blur has the picture's width but a different pixel at (120,60), which shows it
        // really is processed.
        assertNotEquals(picture.getPixel(120, 60), blur.getPixel(120, 60));
        assertEquals(1, mosaic.mosaicView.brushType);
        // the view keeps the picture's shape, so that Save can map strokes back onto it
        assertEquals(mosaic.mosaicView.getWidth() * 320f, mosaic.mosaicView.getHeight() * 240f, 320);
        assertEquals(10, mosaic.stickerRecyclerView.getAdapter().getItemCount());
        assertTrue(cell(mosaic.stickerRecyclerView, 0).findViewById(R.id.eNone).isShown());
    }

    @Test
    public void paintingErasesThePictureDownToTheBackground() throws Exception {
        MosaicActivity mosaic = open();
        MosaicView view = mosaic.mosaicView;
        // A stroke across the middle clears that row to alpha 0, while y=20, which no stroke
        // touched, stays fully opaque.
        int y = view.getHeight() / 2;
        stroke(view, 20, view.getWidth() - 20, y);
        assertEquals(0, Color.alpha(Host.draw(view).getPixel(view.getWidth() / 2, y)));
        assertEquals(255, Color.alpha(Host.draw(view).getPixel(view.getWidth() / 2, 20)));
        // what shows there is the background underneath
        int under = Host.draw(mosaic.backgroundView).getPixel(view.getWidth() / 2, y);
        int seen = Host.draw((View) view.getParent()).getPixel(view.getLeft() + view.getWidth() / 2, view.getTop() + y);
        assertEquals(Color.red(under), Color.red(seen), 2);
        assertEquals(Color.green(under), Color.green(seen), 2);
    }

    @Test
    public void theBrushCellsSwitchBetweenBlurMosaicAndSketch() throws Exception {
        MosaicActivity mosaic = open();
        Bitmap picture = m0_2.o;
        // Cell 1 selects brush 2, where background pixels copy sampled picture pixels: (99,99)
        // reads as (50,50) and the far corner (239,319) as (200,300).
        cell(mosaic.stickerRecyclerView, 1).performClick();
        assertEquals(2, mosaic.mosaicView.brushType);
        assertEquals(picture.getPixel(50, 50), background(mosaic).getPixel(99, 99));
        assertEquals(picture.getPixel(200, 300), background(mosaic).getPixel(239, 319));

        // Cell 2 selects brush 3, whose background is grey; cell 0 brings back brush 1 and a
        // coloured background.
        cell(mosaic.stickerRecyclerView, 2).performClick();
        assertEquals(3, mosaic.mosaicView.brushType);
        assertTrue(grey(background(mosaic).getPixel(120, 200)));

        cell(mosaic.stickerRecyclerView, 0).performClick();
        assertEquals(1, mosaic.mosaicView.brushType);
        assertTrue(!grey(background(mosaic).getPixel(120, 200)));
    }

    @Test
    public void aTemplateCellPaintsWithItsTexture() throws Exception {
        MosaicActivity mosaic = open();
        // Cell 3 opens the template panel with eight entries; brush type 4 is applied only after a
        // delay, so the test polls for it.
        cell(mosaic.stickerRecyclerView, 3).performClick();
        assertTrue(mosaic.findViewById(R.id.iMosaic).isShown());
        assertEquals(8, mosaic.mosaicRecyclerView.getAdapter().getItemCount());
        waitFor(() -> mosaic.mosaicView.brushType == 4);
        Bitmap texture = BitmapFactory.decodeStream(new FileInputStream("stubs/catalogue/images/mo/3_0"));
        MosaicView view = mosaic.mosaicView;
        int y = view.getHeight() / 2, x = view.getWidth() / 2;
        stroke(view, 20, view.getWidth() - 20, y);
        int painted = Host.draw(view).getPixel(x, y);
        // The texture is expected to be tiled from the view's origin, so the pixel at (x, y)
        // should match texture pixel (x mod width, y mod height), within 8 on red and blue.
        int wanted = texture.getPixel(x % texture.getWidth(), y % texture.getHeight());
        assertEquals(Color.red(wanted), Color.red(painted), 8);
        assertEquals(Color.blue(wanted), Color.blue(painted), 8);

        // The close button hides the template panel again.
        mosaic.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, mosaic.findViewById(R.id.iMosaic).getVisibility());
    }

    @Test
    public void theSizeBarSetsTheBrushWidth() throws Exception {
        MosaicActivity mosaic = open();
        MosaicView view = mosaic.mosaicView;
        int x = view.getWidth() / 2;
        ((SeekBar) mosaic.findViewById(R.id.sbSize)).setProgress(10);
        stroke(view, 20, view.getWidth() - 20, 100);
        assertTrue(Color.alpha(Host.draw(view).getPixel(x, 100)) < 255);
        assertEquals(255, Color.alpha(Host.draw(view).getPixel(x, 130)));
        ((SeekBar) mosaic.findViewById(R.id.sbSize)).setProgress(80);
        stroke(view, 20, view.getWidth() - 20, 200);
        assertTrue(Color.alpha(Host.draw(view).getPixel(x, 230)) < 128);
        assertEquals(255, Color.alpha(Host.draw(view).getPixel(x, 130))); // the earlier stroke keeps its size
    }

    @Test
    public void undoAndRedoTakeAStrokeOffAndPutItBack() throws Exception {
        MosaicActivity mosaic = open();
        MosaicView view = mosaic.mosaicView;
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        stroke(view, 20, view.getWidth() - 20, y);
        // Undo makes the centre opaque again and redo clears it; a second redo keeps the stroke
        // list at exactly one entry.
        mosaic.findViewById(R.id.ivUndo).performClick();
        assertEquals(255, Color.alpha(Host.draw(view).getPixel(x, y)));
        mosaic.findViewById(R.id.ivRedo).performClick();
        assertEquals(0, Color.alpha(Host.draw(view).getPixel(x, y)));
        // nothing left to redo: a second redo changes nothing
        mosaic.findViewById(R.id.ivRedo).performClick();
        assertEquals(1, view.strokes.size());
    }

    @Test
    public void saveHandsBackThePictureWithTheStrokesShowingTheBackground() throws Exception {
        MosaicActivity mosaic = open();
        Bitmap picture = m0_2.o;
        // The sketch brush (type 3) gives a grey background, so the painted band can be told apart
        // from the picture.
        cell(mosaic.stickerRecyclerView, 2).performClick();
        MosaicView view = mosaic.mosaicView;
        float y = view.getHeight() * 0.75f;
        stroke(view, 10, view.getWidth() - 10, y);
        shadowOf(mosaic).clickMenuItem(R.id.mSave);

        Bitmap saved = m0_2.o;
        assertEquals(picture.getWidth(), saved.getWidth());
        assertEquals(picture.getHeight(), saved.getHeight());
        // Maps the stroke's row from view to picture by the ratio of heights: a 640-high view with
        // y=480 gives row 240 of a 320-high picture.
        int row = Math.round(y * picture.getHeight() / view.getHeight());
        assertTrue(grey(saved.getPixel(120, row)));
        // A pixel away from the stroke keeps its original colour, and the activity finishes with
        // RESULT_OK and the "done" extra.
        assertEquals(picture.getPixel(120, 60), saved.getPixel(120, 60));
        assertEquals(Activity.RESULT_OK, shadowOf(mosaic).getResultCode());
        assertEquals("done", shadowOf(mosaic).getResultIntent().getStringExtra("done"));
        assertTrue(mosaic.isFinishing());
    }

    @Test
    public void proCellsOpenTheProScreenAndAdCellsAskForAnAd() throws Exception {
        MosaicActivity mosaic = open();
        // Cell 4 starts ProActivity (read straight from the application's intent queue) and leaves
        // the template panel hidden.
        cell(mosaic.stickerRecyclerView, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, mosaic.findViewById(R.id.iMosaic).getVisibility());

        // Cell 7 opens the reward dialog first instead of the panel.
        cell(mosaic.stickerRecyclerView, 7).performClick();
        assertTrue(mosaic.rewardDialog.isShowing());
        assertEquals(View.GONE, mosaic.findViewById(R.id.iMosaic).getVisibility());
        // no ad can load here, so the failed-ad path opens the templates all the same
        mosaic.rewardDialog.findViewById(R.id.iWatch).performClick();
        Host.idle(10);
        assertTrue(mosaic.findViewById(R.id.iMosaic).isShown());
    }
}
