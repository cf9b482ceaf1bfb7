/*
 * Tests of the drip screen, opened the way the editor's tool 11 opens it, mostly on portrait.png.
 * open() starts CatalogueHost, builds an editor with EraseActivityTest.editor, calls
 * openToolActivity(11), takes the started DripActivity from Host.next() and settles. pick()
 * scrolls a list, clicks a cell and settles, so whatever the cell loads has arrived before the
 * test reads a view. Assertions read shown bitmaps through Host.shown: alpha values check the
 * person cut-out, and colour channels check styles and backgrounds. Results from the eraser and
 * the gallery are fed back with receiveResult.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueHost;
import host.Host;

/** Drip, opened by the editor's tool 11 with portrait.png (grey ground, red head centred at 120,110). */
@RunWith(RobolectricTestRunner.class)
public class DripActivityTest {

    static DripActivity open(Bitmap picture) throws Exception {
        CatalogueHost.start();
        EditorActivity editor = EraseActivityTest.editor(picture);
        editor.openToolActivity(11);
        // The cast fails if tool 11 starts any other screen.
        DripActivity drip = (DripActivity) Host.next();
        EraseActivityTest.settle();
        return drip;
    }

    /** Taps a cell of a list and waits for what it loads from the catalogue host. */
    static void pick(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        Host.idle(10);
        // Scrolling first binds the row; an unbound position has no view holder, and the click
        // would throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        EraseActivityTest.settle();
    }

    @Test
    public void editorDripShowsThePersonCutOut() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        Bitmap person = shown(drip.imageView);
        assertEquals(240, person.getWidth());
        // The corner (5,5) must be transparent ground, while the head (120,110) and the body
        // (120,300) stay fully opaque.
        assertEquals(0, Color.alpha(person.getPixel(5, 5)));
        assertEquals(255, Color.alpha(person.getPixel(120, 110)));
        assertEquals(255, Color.alpha(person.getPixel(120, 300)));
    }

    @Test
    public void aStyleGoesOverThePersonAndNoneTakesItAway() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        // Style 2 must show a bitmap with a strong red at (32,32), and style 1 removes the style
        // drawable again.
        pick(drip, R.id.rvStyle, 2);
        Bitmap style = shown(drip.styleView);
        assertNotNull(style);
        assertTrue(Color.red(style.getPixel(32, 32)) > 180);
        pick(drip, R.id.rvStyle, 1);
        assertNull(drip.styleView.getDrawable());
    }

    @Test
    public void theSmoothBarSoftensTheCutOutsEdge() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        drip.seekBarSmooth.setProgress(0);
        // With no smoothing the screen shows DripActivity.resultBitmap directly.
        assertEquals(DripActivity.resultBitmap, shown(drip.imageView));
        drip.seekBarSmooth.setProgress(10);
        EraseActivityTest.settle();
        Bitmap soft = shown(drip.imageView);
        // (120,73) lies on the upper edge of the head centred at (120,110). Smoothing must leave
        // that pixel partly transparent while the head's centre stays opaque.
        int edge = Color.alpha(soft.getPixel(120, 73));
        assertTrue("edge alpha " + edge, edge > 0 && edge < 200);
        assertEquals(255, Color.alpha(soft.getPixel(120, 110)));
    }

    @Test
    public void theEraserEntryTrimsTheCutOut() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        // Style 0 is the eraser entry; it starts EraseActivity for a result with OPEN_DRIP.
        pick(drip, R.id.rvStyle, 0);
        ShadowActivity.IntentForResult toErase = shadowOf(drip).getNextStartedActivityForResult();
        assertEquals(Constants.OPEN_DRIP, toErase.intent.getStringExtra(Constants.OPEN));
        EraseActivity erase = EraseActivityTest.imported((EraseActivity) Host.next());
        // Erases a horizontal line at y = 250 from x 100 to 180 before saving.
        EraseActivityTest.drag(erase.editor, 100, 250, 140, 250, 180, 250);
        erase.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        assertTrue(erase.isFinishing());

        // Passes the eraser's own result code and intent back to the drip screen, as the platform
        // would.
        shadowOf(drip).receiveResult(toErase.intent, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        Bitmap trimmed = shown(drip.imageView);
        assertEquals(DripActivity.erasedBitmap, trimmed);
        // (120,246) is 4 pixels from the erased line and must now be transparent, while the head
        // stays opaque.
        assertEquals(0, Color.alpha(trimmed.getPixel(120, 246)));
        assertEquals(255, Color.alpha(trimmed.getPixel(120, 110)));
        assertEquals(0, Color.alpha(trimmed.getPixel(10, 10))); // the eraser started from the cut-out
    }

    @Test
    public void theBackgroundTabLoadsPicksAndBrightens() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        // Tool 1 is the background tab: it shows rlBg and hides rlStyle.
        EraseActivityTest.tool(drip, 1);
        assertEquals(View.VISIBLE, drip.findViewById(R.id.rlBg).getVisibility());
        assertEquals(View.GONE, drip.findViewById(R.id.rlStyle).getVisibility());
        pick(drip, R.id.rvBg, 2);
        Bitmap ground = shown(drip.bgView);
        // Background 2 is expected to be green-dominant at (32,32). Moving seekBarColor must set a
        // colour filter on bgView.
        assertTrue(Color.green(ground.getPixel(32, 32)) > Color.red(ground.getPixel(32, 32)));
        drip.seekBarColor.setProgress(40);
        assertNotNull(drip.bgView.getColorFilter());

        pick(drip, R.id.rvBg, 0);
        // Background 0 opens the gallery with ACTION_PICK and request code 20. Returning sea.png's
        // file Uri must load it at its width of 320.
        ShadowActivity.IntentForResult gallery = shadowOf(drip).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(20, gallery.requestCode);
        Uri sea = Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile());
        shadowOf(drip).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(sea));
        assertEquals(320, shown(drip.bgView).getWidth());

        // Background 1 clears the background.
        pick(drip, R.id.rvBg, 1);
        assertNull(drip.bgView.getDrawable());
    }

    @Test
    public void aColourTintsTheStyleAndFillsTheGround() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        // Tool 2 shows the colour panel. Colour 3 must fill saveLayout with an opaque colour and
        // put a colour filter on styleView.
        EraseActivityTest.tool(drip, 2);
        assertEquals(View.VISIBLE, drip.findViewById(R.id.llColor).getVisibility());
        RecyclerView colours = drip.findViewById(R.id.rvColor);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();
        Host.idle(10);
        int colour = ((ColorDrawable) drip.saveLayout.getBackground()).getColor();
        assertNotNull(drip.styleView.getColorFilter());
        assertEquals(255, Color.alpha(colour));
    }

    @Test
    public void saveReturnsTheFlattenedPictureToTheEditor() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        View frame = drip.saveLayout;
        drip.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        // Save flattens saveLayout, so the output has the frame's size.
        assertEquals(frame.getWidth(), m0_2.o.getWidth());
        assertEquals(frame.getHeight(), m0_2.o.getHeight());
        // Scales the head's row 110 of the 320-high picture to the frame height. For example, a
        // 640-high frame samples y = 220.
        int head = m0_2.o.getPixel(frame.getWidth() / 2, frame.getHeight() * 110 / 320);
        assertTrue(Color.red(head) > 150 && Color.green(head) < 140);
        assertEquals(Activity.RESULT_OK, shadowOf(drip).getResultCode());
        assertEquals("done", shadowOf(drip).getResultIntent().getStringExtra("done"));
        assertTrue(drip.isFinishing());
        // No new activity is started; the result goes back to the editor that opened the screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void proAndAdItemsAreGatedForAnUnpaidUser() throws Exception {
        DripActivity drip = open(Host.picture("portrait.png"));
        // Style 4 sends an unpaid user to ProActivity and applies nothing.
        pick(drip, R.id.rvStyle, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(drip).getNextStartedActivity().getComponent().getClassName());
        assertNull(drip.styleView.getDrawable());

        // Style 7 shows a dialog first; only after its iWatch button is clicked and work settles
        // is the style applied.
        pick(drip, R.id.rvStyle, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(drip.styleView.getDrawable());
        dialog.findViewById(R.id.iWatch).performClick();
        EraseActivityTest.settle();
        assertNotNull(drip.styleView.getDrawable());
    }

    @Test
    public void withoutAPersonDripSaysSo() throws Exception {
        // A flat blue square with no person must produce the "not detected" toast.
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(40, 120, 200));
        DripActivity drip = open(plain);
        assertEquals(drip.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
    }
}
