/*
 * Tests the blur screen opened from Home's blur tool on portrait.png. The helpers act as a user
 * would: brush maps picture pixels through the BlurView's imageMatrix into touch events, effect
 * and tool tap list cells, and slide runs a seek bar's start, change and stop in that order. The
 * checks read the static blurView.workingBitmap against originalBitmap, allowing 12 per channel.
 * The last tests save into m0_2.o and a new EditorActivity.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.BlurView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import host.Host;

/** Blur, opened by Home's blur card with portrait.png (grey ground, red head centred at 120,110). */
@RunWith(RobolectricTestRunner.class)
public class BlurActivityTest {

    static BlurActivity open() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.BLUR;
        home.openSelectedTool(Host.picture("portrait.png"));
        BlurActivity blur = (BlurActivity) Host.next();
        // Host.idle(100) runs after the start, before any test reads the blurred picture.
        Host.idle(100);
        return blur;
    }

    /** A one-finger stroke along the picture's row y, from x0 to x1, in picture pixels. */
    static void brush(BlurActivity blur, int y, int x0, int x1) {
        BlurView view = BlurActivity.blurView;
        long t = SystemClock.uptimeMillis();
        // Down at x0, moves to the midpoint and to x1, then up at x1. For 20 to 220 the points are
        // 20, 120, 220 and 220.
        int[] xs = {x0, (x0 + x1) / 2, x1, x1};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            float[] p = {xs[i], y};
            // mapPoints turns picture pixels into view coordinates, so the stroke lands on the
            // same picture row whatever scale the view shows it at.
            view.imageMatrix.mapPoints(p);
            // Event times step by one millisecond, so the four events keep their order.
            MotionEvent event = MotionEvent.obtain(t, t + i, actions[i], p[0], p[1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        Host.idle(10);
    }

    static void effect(BlurActivity blur, int position) {
        RecyclerView list = blur.findViewById(R.id.rvBlur);
        // findViewHolderForAdapterPosition returns null for cells that are not laid out, so the
        // list is scrolled to the position first.
        list.scrollToPosition(position);
        Host.idle(10);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(100);
    }

    static void tool(Activity activity, int position) {
        RecyclerView options = activity.findViewById(R.id.rvOptions);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(10);
    }

    /** The bar moved and let go, as a finger does. */
    static void slide(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop are called around setProgress, as a drag would call them, so code that
        // runs only on stop still sees the new value.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        Host.idle(10);
    }

    static int working(int x, int y) {
        return BlurActivity.blurView.workingBitmap.getPixel(x, y);
    }

    static void assertColour(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 12);
        assertEquals(Color.green(expected), Color.green(actual), 12);
        assertEquals(Color.blue(expected), Color.blue(actual), 12);
    }

    @Test
    public void homeBlurShowsThePictureBlurred() throws Exception {
        BlurActivity blur = open();
        Bitmap original = BlurActivity.originalBitmap;
        // The head's edge is soft, the plain ground stays as it was.
        int edge = working(82, 110);
        assertTrue(Math.abs(Color.green(edge) - Color.green(original.getPixel(82, 110))) > 20);
        assertColour(original.getPixel(20, 20), working(20, 20));
        assertTrue(((ImageView) BlurActivity.blurView).getDrawable() != null);
    }

    @Test
    public void theBrushBringsBackTheSharpPicture() throws Exception {
        BlurActivity blur = open();
        // The stroke runs along row 110 across the head and restores the sharp original at 82,110.
        brush(blur, 110, 20, 220);
        assertColour(BlurActivity.originalBitmap.getPixel(82, 110), working(82, 110));
        // Far from the stroke the picture stays blurred.
        assertTrue(Math.abs(Color.green(working(66, 300)) - Color.green(BlurActivity.originalBitmap.getPixel(66, 300))) > 20);
    }

    @Test
    public void anEffectAndItsBarSetWhatTheBrushPaints() throws Exception {
        BlurActivity blur = open();
        Bitmap original = BlurActivity.originalBitmap;
        // Effect 9 inverts what the brush paints: each channel c becomes 255 − c, so a grey
        // channel of 128 turns into 127.
        effect(blur, 9);
        brush(blur, 250, 0, 240);
        int grey = original.getPixel(20, 250);
        assertColour(Color.rgb(255 - Color.red(grey), 255 - Color.green(grey), 255 - Color.blue(grey)), working(20, 250));

        // Pixelate, at the bar's block size of 40: a block across the head's edge takes one colour.
        effect(blur, 2);
        // The points 85,85 and 115,115 are 30 px apart, inside one 40 px block, so they take one
        // colour. That colour differs from the original at 85,85.
        slide(BlurActivity.blurSeekBar, 40);
        brush(blur, 100, 0, 240);
        assertColour(working(85, 85), working(115, 115));
        assertTrue(Color.green(working(85, 85)) != Color.green(original.getPixel(85, 85)));
    }

    @Test
    public void theToolsAndTheCloseButtonSwitchThePanels() throws Exception {
        BlurActivity blur = open();
        View config = blur.findViewById(R.id.iConfig), bar = blur.findViewById(R.id.iBlur);
        // Tool 1 shows the config panel and hides the bar, tool 0 brings the bar back, and close
        // returns to config.
        tool(blur, 1);
        assertEquals(View.VISIBLE, config.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
        tool(blur, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        blur.findViewById(R.id.ivClose).performClick();
        assertEquals(View.VISIBLE, config.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        // The adjust mark of the chosen effect brings the strength bar back.
        effect(blur, 1);
        RecyclerView list = blur.findViewById(R.id.rvBlur);
        // Only the chosen effect's cell shows its adjust mark. Tapping it after close brings back
        // the strength bar and hides config.
        View adjust = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iAdjust);
        assertEquals(View.VISIBLE, adjust.getVisibility());
        blur.findViewById(R.id.ivClose).performClick();
        adjust.performClick();
        Host.idle(500);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(config.getVisibility() != View.VISIBLE);
    }

    @Test
    public void theSizeBarNarrowsTheBrushAndTheOffsetBarShowsIt() throws Exception {
        BlurActivity blur = open();
        effect(blur, 0);
        // Progress 0, the size bar's lowest, gives a brush width of 10.
        slide(BlurActivity.sizeSeekBar, 0);
        assertEquals(10f, BlurActivity.blurView.brushWidth, 0.01f);
        brush(blur, 110, 20, 220);
        // A 10 px brush leaves the head's top edge, 40 px above the stroke, blurred.
        int top = working(120, 71);
        assertTrue(Math.abs(Color.green(top) - Color.green(BlurActivity.originalBitmap.getPixel(120, 71))) > 20);

        SeekBar offset = BlurActivity.offsetSeekBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(offset).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(offset);
        // While the offset bar is being dragged, the offset preview is visible with a drawable.
        // Stopping the drag sets it INVISIBLE, so it keeps its layout space.
        offset.setProgress(60);
        assertEquals(View.VISIBLE, blur.offsetImage.getVisibility());
        assertNotNull(blur.offsetImage.getDrawable());
        listener.onStopTrackingTouch(offset);
        assertEquals(View.INVISIBLE, blur.offsetImage.getVisibility());
    }

    @Test
    public void theGpuEffectsBrushTheirRenderAndSaveHandsItOn() throws Exception {
        BlurActivity blur = open();
        Bitmap original = BlurActivity.originalBitmap;
        // Effects 4 and 6 give the view a new source bitmap with the original's pixels, so
        // brushing with them restores the original at 20,250.
        for (int position : new int[]{4, 6}) {
            effect(blur, position);
            assertNotSame(original, BlurActivity.blurView.sourceBitmap);
            assertTrue(original.sameAs(BlurActivity.blurView.sourceBitmap));
        }
        brush(blur, 250, 0, 240);
        assertColour(original.getPixel(20, 250), working(20, 250));
        // mSave is passed straight to onOptionsItemSelected as a RoboMenuItem. Afterwards m0_2.o
        // equals the working bitmap and the screen is finishing.
        blur.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        assertEquals(BlurActivity.blurView.workingBitmap, m0_2.o);
        assertTrue(blur.isFinishing());
    }

    @Test
    public void saveHandsTheResultToANewEditor() throws Exception {
        BlurActivity blur = open();
        brush(blur, 110, 20, 220);
        Bitmap result = BlurActivity.blurView.workingBitmap;
        blur.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        assertEquals(result, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(blur).getResultCode());
        assertEquals("done", shadowOf(blur).getResultIntent().getStringExtra("done"));
        assertTrue(blur.isFinishing());
        // The new editor is read from the application's started activities, not from the blur
        // screen's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
    }
}
