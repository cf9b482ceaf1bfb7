/*
 * Drives the cut-out screen in Robolectric the way a user would, and checks each outcome by
 * reading the alpha or colour of single pixels. Each test opens the screen through Home or the
 * editor and waits for the import. It then feeds touches, tool clicks and menu items through the
 * helpers below. Import, segmentation, undo and redo finish on other threads, so the helpers
 * alternate real sleeps with Host.idle calls rather than idling once. Coordinates are canvas
 * coordinates from the class comment, except where a test reads the saved picture, which is back
 * at the picture's own size.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import host.Host;

/**
 * The canvas shows the picture padded by a transparent margin and fitted to the screen: portrait.png
 * (240x320, grey ground, red person) becomes 281x350, the picture's pixel (x, y) at about
 * (36 + 0.867x, 36 + 0.867y). The head's centre is at (140, 131), the body spans x 93-188, y 175-313.
 */
@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {

    /** Home's cut-out card with a picture opens this screen, which imports it. */
    static EraseActivity open(Bitmap picture) throws Exception {
        // setup() runs create, start and resume, so Home is fully up before its cut-out tool is
        // chosen and given the picture.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.CUTOUT;
        home.openSelectedTool(picture);
        // Host.next() yields the screen Home started; imported then waits for it to load the
        // picture.
        return imported((EraseActivity) Host.next());
    }

    /** The editor, opened as Home's editor card opens it, with a picture. */
    static EditorActivity editor(Bitmap picture) throws Exception {
        // The picture goes into m0_2.o before the editor is built; the intent below carries only
        // flags and strings, no picture.
        m0_2.o = picture;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, start).setup().get();
        // Ten rounds of a 30 ms sleep and an idle give the editor about 300 ms of real time to
        // load before a test uses it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            Host.idle(100);
        }
        return editor;
    }

    static EraseActivity imported(EraseActivity erase) throws Exception {
        // Stops as soon as the editor exists or the screen is finishing, the latter being how a
        // failed import ends. After 100 rounds, about 2 s of sleep, it returns anyway, so a test
        // fails on its asserts instead of hanging.
        for (int i = 0; i < 100 && erase.editor == null && !erase.isFinishing(); i++) {
            Host.idle(20);
            Thread.sleep(20);
        }
        // A final idle lets work posted just after the editor appears run before the test reads
        // pixels.
        Host.idle(100);
        return erase;
    }

    static void tool(Activity activity, int position) {
        RecyclerView options = activity.findViewById(R.id.rvOptions);
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
        // position must be one the list already shows, or this throws.
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(10);
    }

    /** A finger put down at the first point, moved through the others and lifted at the last. */
    static void drag(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Points are read two floats at a time, so xy must have even length. The first pair is
            // DOWN, the last UP, and any in between MOVE. A tap such as drag(v, 150, 40, 150, 40)
            // is just DOWN then UP, while a single pair yields only DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and their event times step by 2 ms per point.
            MotionEvent event = MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        Host.idle(10);
    }

    /** Segmentation runs on a thread of its own and answers on the main thread. */
    static void settle() throws Exception {
        // Thirty rounds of 50 ms give the segmentation thread about 1.5 s to answer.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            Host.idle(10);
        }
    }

    static int pixel(EraseActivity erase, int x, int y) {
        // Coordinates are in the padded canvas, not in the picture.
        return erase.editor.getFinalBitmap().getPixel(x, y);
    }

    /** Undo and redo run on a thread of their own that posts to the main thread. */
    static void clickAndWait(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // About 600 ms of sleeps gives the undo or redo thread time to post back.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(60);
            Host.idle(10);
        }
    }

    @Test
    public void homeCutoutImportsThePictureOverTheChecker() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        Bitmap shown = erase.editor.getFinalBitmap();
        assertEquals(281, shown.getWidth());
        assertEquals(350, shown.getHeight());
        assertEquals(255, Color.alpha(shown.getPixel(140, 131)));
        assertTrue(Color.red(shown.getPixel(140, 131)) > 150);
        // (10, 10) lies in the 36 px transparent margin.
        assertEquals(0, Color.alpha(shown.getPixel(10, 10)));
        assertTrue(erase.backgroundView.getDrawable() != null);
        // Nothing has been edited yet, so undo starts disabled.
        assertFalse(erase.findViewById(R.id.iUndo).isEnabled());
    }

    @Test
    public void eraseStrokeClearsAndUndoRedoReplayIt() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        // A horizontal stroke through the body at y 250 clears the body there but leaves the head.
        drag(erase.editor, 100, 250, 140, 250, 180, 250);
        assertEquals(0, Color.alpha(pixel(erase, 140, 250)));
        assertEquals(255, Color.alpha(pixel(erase, 140, 131)));
        assertTrue(erase.findViewById(R.id.iUndo).isEnabled());
        assertFalse(erase.findViewById(R.id.iRedo).isEnabled());

        // Undo brings the stroke back and empties the undo history, so only redo stays enabled.
        clickAndWait(erase, R.id.iUndo);
        assertEquals(255, Color.alpha(pixel(erase, 140, 250)));
        assertTrue(erase.findViewById(R.id.iRedo).isEnabled());
        assertFalse(erase.findViewById(R.id.iUndo).isEnabled());

        clickAndWait(erase, R.id.iRedo);
        assertEquals(0, Color.alpha(pixel(erase, 140, 250)));
        assertFalse(erase.findViewById(R.id.iRedo).isEnabled());
    }

    @Test
    public void sizeAndOffsetBarsShapeTheStroke() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        erase.sizeSeekBar.setProgress(2); // radius 4
        erase.offsetSeekBar.setProgress(190); // the stroke lands 40 px below the finger
        drag(erase.editor, 100, 210, 140, 210, 180, 210);
        // The finger's row at y 210 is untouched, and the stroke at y 250 with radius 4 covers
        // about 246-254, so y 258 stays opaque.
        assertEquals(255, Color.alpha(pixel(erase, 140, 210)));
        assertEquals(0, Color.alpha(pixel(erase, 140, 250)));
        assertEquals(255, Color.alpha(pixel(erase, 140, 258)));
    }

    @Test
    public void autoErasesTheTappedColourAndTheThresholdRedoesIt() throws Exception {
        EraseActivity erase = open(picture("sea.png"));
        // Position 1 of the options list is the auto tool, which swaps the erase bar for the
        // threshold bar.
        tool(erase, 1);
        assertEquals(View.VISIBLE, erase.autoLayout.getVisibility());
        assertEquals(View.GONE, erase.eraseLayout.getVisibility());
        // sea.png becomes 320x257 with the picture at (33, 33) scaled 0.792: the sky's gradient is
        // y 33-136, the sea below.
        drag(erase.editor, 150, 40, 150, 40);
        // A tap near the top of the sky clears pixels close to that colour. (150, 45) goes, while
        // (150, 130), further down the gradient, stays at the default threshold.
        assertEquals(0, Color.alpha(pixel(erase, 150, 45)));
        assertEquals(255, Color.alpha(pixel(erase, 150, 130)));
        assertEquals(255, Color.alpha(pixel(erase, 150, 200)));

        SeekBar threshold = erase.thresholdSeekBar;
        threshold.setProgress(100);
        // setProgress from code does not call onStopTrackingTouch, so the listener is called
        // directly to make the screen redo the fill.
        shadowOf(threshold).getOnSeekBarChangeListener().onStopTrackingTouch(threshold);
        // Waits up to 20 rounds of 50 ms while the editor reports isProcessing.
        for (int i = 0; i < 20 && erase.editor.isProcessing; i++) {
            Thread.sleep(50);
            Host.idle(10);
        }
        // At threshold 100 the fill reaches the lower sky at y 130 but still stops short of the
        // sea at y 200.
        assertEquals(0, Color.alpha(pixel(erase, 150, 130)));
        assertEquals(255, Color.alpha(pixel(erase, 150, 200)));
    }

    @Test
    public void extractKeepsTheInsideOrTheOutsideOfALoop() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        tool(erase, 2);
        assertEquals(View.VISIBLE, erase.lassoLayout.getVisibility());
        // With outside chosen, the loop drawn round the head (x 100-180, y 90-170) clears the head
        // at (140, 131) and keeps the body and the ground beside it.
        erase.findViewById(R.id.ivOutside).performClick();
        drag(erase.editor, 100, 90, 180, 90, 180, 170, 100, 170, 100, 90);
        assertEquals(0, Color.alpha(pixel(erase, 140, 131)));
        assertEquals(255, Color.alpha(pixel(erase, 140, 250)));
        assertEquals(255, Color.alpha(pixel(erase, 60, 250)));

        erase.findViewById(R.id.ivInside).performClick();
        // With inside chosen, a loop round the body keeps (140, 250) inside it and clears the
        // ground at (60, 250) outside it.
        drag(erase.editor, 90, 180, 190, 180, 190, 300, 90, 300, 90, 180);
        assertEquals(255, Color.alpha(pixel(erase, 140, 250)));
        assertEquals(0, Color.alpha(pixel(erase, 60, 250)));
    }

    @Test
    public void restoreBringsBackErasedPixels() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        drag(erase.editor, 100, 250, 140, 250, 180, 250);
        // Position 3 is restore, which shows the erase bar again for its size and offset.
        tool(erase, 3);
        assertEquals(View.VISIBLE, erase.eraseLayout.getVisibility());
        drag(erase.editor, 120, 250, 140, 250, 160, 250);
        int restored = pixel(erase, 140, 250);
        assertEquals(255, Color.alpha(restored));
        // The restored pixel must be the person's red again, not merely opaque.
        assertTrue(Color.red(restored) > 150 && Color.green(restored) < 140);
        // (90, 250) lies within reach of the first stroke, which starts at x 100, but outside the
        // restore stroke, which starts at x 120.
        assertEquals(0, Color.alpha(pixel(erase, 90, 250)));
    }

    @Test
    public void zoomMovesTheLayoutInsteadOfErasing() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        // Position 4 is zoom: touches go to mainLayout, which is dragged while the canvas is left
        // alone.
        tool(erase, 4);
        assertEquals(View.GONE, erase.eraseLayout.getVisibility());
        drag(erase.mainLayout, 100, 200, 130, 220, 160, 240);
        // The expected 30, 20 is the step from the down point (100, 200) to the move point (130,
        // 220). The final step to the lifted point is not counted.
        assertEquals(30f, erase.mainLayout.getTranslationX(), 0.5f);
        assertEquals(20f, erase.mainLayout.getTranslationY(), 0.5f);
        assertEquals(255, Color.alpha(pixel(erase, 140, 250)));

        // Back on position 0, the erase tool, strokes clear pixels again.
        tool(erase, 0);
        drag(erase.editor, 100, 250, 140, 250, 180, 250);
        assertEquals(0, Color.alpha(pixel(erase, 140, 250)));
    }

    @Test
    public void aiButtonCutsThePersonOut() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        erase.findViewById(R.id.ivAI).performClick();
        settle();
        // (60, 60) is grey ground above and left of the person, so the cut-out must clear it.
        assertEquals(0, Color.alpha(pixel(erase, 60, 60)));
        assertEquals(255, Color.alpha(pixel(erase, 140, 131)));
        assertEquals(255, Color.alpha(pixel(erase, 140, 250)));
        // The AI cut-out counts as an edit, so undo becomes enabled.
        assertTrue(erase.findViewById(R.id.iUndo).isEnabled());
    }

    @Test
    public void saveFromHomeHandsTheCutOutToANewEditor() throws Exception {
        EraseActivity erase = open(picture("portrait.png"));
        drag(erase.editor, 100, 250, 140, 250, 180, 250);
        erase.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));

        // Saving hands over the picture at its own 240x320 size, with the margin gone.
        assertEquals(240, m0_2.o.getWidth());
        assertEquals(320, m0_2.o.getHeight());
        // The stroke at canvas (140, 250) maps back to picture ((140 - 36) / 0.867, (250 - 36) /
        // 0.867) ≈ (120, 246). The head at canvas (140, 131) is picture (120, 110).
        assertEquals(0, Color.alpha(m0_2.o.getPixel(120, 246)));
        assertEquals(255, Color.alpha(m0_2.o.getPixel(120, 110)));
        // Besides starting a new editor, the screen finishes with RESULT_OK and a result intent
        // carrying "done".
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        assertEquals("done", shadowOf(erase).getResultIntent().getStringExtra("done"));
        assertTrue(erase.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saveFromTheEditorReturnsTheCutOutToIt() throws Exception {
        EditorActivity editor = editor(picture("portrait.png"));
        // openToolActivity(24) starts the cut-out screen for a result, and its intent is kept so
        // the result can be routed back below.
        editor.openToolActivity(24);
        Intent toErase = shadowOf(editor).peekNextStartedActivityForResult().intent;
        EraseActivity erase = imported((EraseActivity) Host.next());
        drag(erase.editor, 100, 250, 140, 250, 180, 250);
        erase.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        assertTrue(erase.isFinishing());
        // Opened from the editor, saving starts nothing new and only returns its result.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Robolectric does not pass results between activities on its own, so the erase screen's
        // result is delivered to the editor by hand and then idled for 500 ms.
        shadowOf(editor).receiveResult(toErase, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        Host.idle(500);
        Bitmap shown = editor.photoEditorView.getCurrentBitmap();
        // These are the same picture coordinates as in the Home case: the erased body row is clear
        // and the head is kept.
        assertEquals(0, Color.alpha(shown.getPixel(120, 246)));
        assertEquals(255, Color.alpha(shown.getPixel(120, 110)));
    }

    @Test
    public void withoutAPictureOrAPersonTheScreenSaysSo() throws Exception {
        // Before the import ends, the buttons only warn.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.CUTOUT;
        home.openSelectedTool(picture("portrait.png"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only create() runs, so the screen is checked before its import has ended.
        EraseActivity early = Robolectric.buildActivity(EraseActivity.class, intent).create().get();
        early.findViewById(R.id.iUndo).performClick();
        assertEquals(early.getString(R.string.import_img_warning), ShadowToast.getTextOfLatestToast());

        // A picture with no person: the AI button finds none.
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // A flat blue picture has no person to find.
        plain.eraseColor(Color.rgb(40, 120, 200));
        EraseActivity erase = open(plain);
        erase.findViewById(R.id.ivAI).performClick();
        settle();
        assertEquals(erase.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
        // Finding nobody leaves the picture as it was.
        assertEquals(255, Color.alpha(pixel(erase, 140, 140)));

        // No picture at all: the import fails and the screen closes with no result.
        EraseActivity failed = open(null);
        // open(null) still returns, because imported stops waiting once the screen is finishing.
        assertEquals(failed.getString(R.string.import_error), ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        // A failed import closes without RESULT_OK.
        assertNotEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
    }
}
