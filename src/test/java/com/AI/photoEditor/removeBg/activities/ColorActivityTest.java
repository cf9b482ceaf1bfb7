/*
 * Robolectric tests of the colour splash screen, which shows the picture in grey and lets a brush
 * bring colour back. Each test opens ColorActivity the way Home's SPLASH tool does on
 * portrait.png. It then drives the SplashView with synthetic drags given in picture pixels and
 * checks outputBitmap pixels with the loose grey() and red() predicates. The activity's views and
 * stroke list are reached through static fields of ColorActivity (splashView, strokes,
 * sizeSeekBar, opacitySeekBar, sourceBitmap), so they can only be read after open() has created
 * the screen. Options are chosen by adapter position, and theOptionsPickTheBrushPanFitAndReset
 * fixes the order 0 to 5.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.SplashView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {

    /** Home's colour splash tool over the portrait picture (a red figure on light grey), as the program opens it. */
    private ColorActivity open() throws Exception {
        // setup() takes the home screen through create, start and resume. selectedTool must be set
        // before openSelectedTool, which is expected to start ColorActivity; Host.next() is cast
        // to that class, so any other screen fails with a ClassCastException.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.SPLASH;
        home.openSelectedTool(Host.picture("portrait.png"));
        ColorActivity color = (ColorActivity) Host.next();
        // Runs pending work before the caller reads the view and its bitmaps.
        Host.idle(100);
        return color;
    }

    /**
     * The clock shared by every drag in every test. It grows by 20 per event, so each event is
     * later than the one before, while downTime stays 0 for all of them.
     */
    private static long time = 0;

    /** A finger from picture point (x0, y0) to (x1, y1), given in picture pixels. */
    private static void drag(SplashView view, float x0, float y0, float x1, float y1) {
        // Holds the start, midpoint and end as x,y pairs. For example, drag(view, 80, 240, 160,
        // 240) gives (80,240), (120,240) and (160,240). mapPoints rewrites them in place through
        // viewMatrix into view coordinates, so the finger lands on the same picture spot whatever
        // the zoom or pan.
        float[] p = {x0, y0, (x0 + x1) / 2, (y0 + y1) / 2, x1, y1};
        view.viewMatrix.mapPoints(p);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Event i uses pair i: DOWN at the start, one MOVE at the midpoint, UP at the end.
        for (int i = 0; i < 3; i++) {
            time += 20;
            view.dispatchTouchEvent(MotionEvent.obtain(0, time, actions[i], p[2 * i], p[2 * i + 1], 0));
        }
        Host.idle(50);
    }

    /**
     * Pairwise check: red is within 20 of green, and green is within 20 of blue. It tolerates up
     * to 38 between red and blue, so (200,190,170) still counts as grey.
     */
    private static boolean grey(int pixel) {
        return Math.abs(Color.red(pixel) - Color.green(pixel)) < 20 && Math.abs(Color.green(pixel) - Color.blue(pixel)) < 20;
    }

    /**
     * Only red against green is compared, with a margin above 60; blue is ignored. For example,
     * (200,120,0) is red and (150,100,100) is not.
     */
    private static boolean red(int pixel) {
        return Color.red(pixel) > Color.green(pixel) + 60;
    }

    /**
     * Scrolling first makes the row bound. findViewHolderForAdapterPosition returns null for an
     * unbound position, and the click would then throw.
     */
    private static void option(ColorActivity color, int position) {
        color.optionsList.scrollToPosition(position);
        Host.idle(10);
        color.optionsList.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idle(50);
    }

    @Test
    public void opensWithThePictureInGrey() throws Exception {
        ColorActivity color = open();
        SplashView view = ColorActivity.splashView;
        // (120,240) lies on the figure's body, which the later brush test turns red, so grey here
        // shows the output starts desaturated.
        assertEquals(240, view.outputBitmap.getWidth());
        assertTrue(grey(view.outputBitmap.getPixel(120, 240)));
        // On screen: the middle of the view shows the figure's body, grey.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        int middle = screen.getPixel(view.getWidth() / 2, view.getHeight() * 3 / 4);
        // Besides being grey, the red channel must stay below 200 to rule out a near-white pixel,
        // so the body and not the ground is what is checked.
        assertTrue(grey(middle) && Color.red(middle) < 200);
        assertEquals(View.GONE, color.findViewById(R.id.brush).getVisibility());
    }

    @Test
    public void theBrushBringsBackColourWhereItPassesAndSaveHandsItOn() throws Exception {
        ColorActivity color = open();
        SplashView view = ColorActivity.splashView;
        // A horizontal stroke through (120,240). The head point (120,110) is 130 pixels above it
        // and must stay grey, so colour returns only under the brush.
        drag(view, 80, 240, 160, 240);
        assertTrue(red(view.outputBitmap.getPixel(120, 240)));
        assertTrue(grey(view.outputBitmap.getPixel(120, 110)));
        assertEquals(1, ColorActivity.strokes.size());

        // Save must hand on the very same outputBitmap object (assertSame), return RESULT_OK,
        // start EditorActivity and finish.
        shadowOf(color).clickMenuItem(R.id.mSave);
        assertSame(view.outputBitmap, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(color).getResultCode());
        assertEquals(EditorActivity.class.getName(), shadowOf(color).getNextStartedActivity().getComponent().getClassName());
        assertTrue(color.isFinishing());
    }

    @Test
    public void aPickedColourMakesTheBrushPaintATintedGrey() throws Exception {
        ColorActivity color = open();
        RecyclerView colors = color.colorList;
        // Colour 5 is clicked without scrolling, so it relies on that row already being laid out.
        colors.findViewHolderForAdapterPosition(5).itemView.performClick();
        ColorActivity.opacitySeekBar.setProgress(255);
        int tint = ((ColorItem) ((ColorAdapter) colors.getAdapter()).colors.get(5)).color;
        SplashView view = ColorActivity.splashView;
        drag(view, 80, 240, 160, 240);
        int pixel = view.outputBitmap.getPixel(120, 240);
        int grey = ColorActivity.toGrayscale(ColorActivity.sourceBitmap).getPixel(120, 240);
        // Expects a multiply of the grey value by the tint, with a tolerance of 18. For example,
        // grey red 128 and tint red 200 give 128*200/256 = 100.
        assertEquals(Color.red(grey) * Color.red(tint) / 256f, Color.red(pixel), 18);
        assertEquals(Color.blue(grey) * Color.blue(tint) / 256f, Color.blue(pixel), 18);
        // Unequal red and blue shows the stroke is tinted and not plain grey.
        assertNotEquals(Color.red(pixel), Color.blue(pixel));
        assertTrue(grey(view.outputBitmap.getPixel(120, 110)));
    }

    @Test
    public void theOptionsPickTheBrushPanFitAndReset() throws Exception {
        ColorActivity color = open();
        SplashView view = ColorActivity.splashView;
        drag(view, 80, 240, 160, 240);
        // Option 1 followed by the same drag turns the painted body grey again, and option 0 then
        // restores colour.
        option(color, 1);
        drag(view, 80, 240, 160, 240);
        assertTrue(grey(view.outputBitmap.getPixel(120, 240)));
        option(color, 0);
        drag(view, 80, 240, 160, 240);
        assertTrue(red(view.outputBitmap.getPixel(120, 240)));
        option(color, 2);
        assertEquals(View.GONE, color.markerView.getVisibility());

        // Pan mode: a drag moves the picture and paints nothing.
        option(color, 3);
        // Index 2 of the matrix values is the x translation in Android's Matrix order. A copy is
        // kept because matrixValues changes as the view pans.
        float[] before = view.matrixValues.clone();
        int strokes = ColorActivity.strokes.size();
        // The scale is raised to 2 before the pan drag, which moves 60 picture pixels left over
        // the head.
        view.scale = 2f;
        drag(view, 120, 110, 60, 110);
        // Pan mode must add no stroke and leave the head grey, yet move the x translation by at
        // least 1 pixel.
        assertEquals(strokes, ColorActivity.strokes.size());
        assertTrue(grey(view.outputBitmap.getPixel(120, 110)));
        assertNotEquals(before[2], view.matrixValues[2], 1f);
        // Fit puts the zoom and pan back.
        option(color, 4);
        // Fit must restore scale 1 exactly and the translation within half a pixel.
        assertEquals(1f, view.scale, 0f);
        assertEquals(before[2], view.matrixValues[2], 0.5f);

        // Reset: grey again, nothing painted, the colour brush selected.
        option(color, 5);
        // Reset must clear the strokes, grey the output, select option 0 and set mode 0. The last
        // drag proves the colour brush is active again.
        assertEquals(0, ColorActivity.strokes.size());
        assertTrue(grey(view.outputBitmap.getPixel(120, 240)));
        assertEquals(0, color.optionsAdapter.selectedIndex);
        assertEquals(0, view.mode);
        drag(view, 80, 240, 160, 240);
        assertTrue(red(view.outputBitmap.getPixel(120, 240)));
    }

    @Test
    public void sizeAndOpacitySetTheBrush() throws Exception {
        ColorActivity color = open();
        SplashView view = ColorActivity.splashView;
        ColorActivity.sizeSeekBar.setProgress(0);
        drag(view, 80, 240, 160, 240);
        // (120,220) is 20 pixels above the stroke line y = 240. At size 0 the brush does not reach
        // it; at size 100 it does.
        assertTrue(grey(view.outputBitmap.getPixel(120, 220)));
        ColorActivity.sizeSeekBar.setProgress(100);
        drag(view, 80, 240, 160, 240);
        assertTrue(red(view.outputBitmap.getPixel(120, 220)));

        // The lowest opacity paints a faint colour only.
        ColorActivity.opacitySeekBar.setProgress(0);
        drag(view, 90, 110, 150, 110);
        int faint = view.outputBitmap.getPixel(120, 110);
        // At opacity 0 the stroke still leaves a trace: too weak to pass red(), but the red
        // channel stays above green.
        assertTrue(!red(faint) && Color.red(faint) > Color.green(faint));
    }
}
