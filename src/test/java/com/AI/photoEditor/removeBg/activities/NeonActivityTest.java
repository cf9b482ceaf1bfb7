/*
 * Robolectric tests for the Neon screen, opened from an editor built with EraseActivityTest's
 * helpers. Each test starts from open() and drives the screen through helpers from other test
 * classes. DripActivityTest.pick clicks a row of rvStyle, and EraseActivityTest.tool switches
 * panels. Layer state is read through the static NeonActivity fields sourceBitmap, fontView and
 * eraseBitmap, and through the shown bitmaps of backgroundView, coverView and backView. In
 * rvStyle, row 0 opens the eraser, row 1 clears the style, row 2 loads one, row 4 is gated behind
 * Pro and row 7 behind an ad.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import catalogue.CatalogueHost;
import host.Host;

/** Neon, opened by the editor's tool 13 with portrait.png (grey ground, red head centred at 120,110). */
@RunWith(RobolectricTestRunner.class)
public class NeonActivityTest {

    static NeonActivity open() throws Exception {
        CatalogueHost.start();
        EditorActivity editor = EraseActivityTest.editor(Host.picture("portrait.png"));
        editor.openToolActivity(13);
        NeonActivity neon = (NeonActivity) Host.next();
        EraseActivityTest.settle();
        return neon;
    }

    @Test
    public void editorNeonPutsTheCutOutOverThePicture() throws Exception {
        NeonActivity neon = open();
        // The background shows a bitmap equal in pixels to sourceBitmap.
        assertEquals(NeonActivity.sourceBitmap, Host.shown(neon.backgroundView));
        Bitmap person = Host.shown(neon.coverView);
        // The cover holds only the person: the grey ground at the corner is transparent and the
        // head is opaque.
        assertEquals(0, Color.alpha(person.getPixel(5, 5)));
        assertEquals(255, Color.alpha(person.getPixel(120, 110)));
    }

    @Test
    public void aStyleLoadsItsBackAndFrontAndNoneClearsThem() throws Exception {
        NeonActivity neon = open();
        // Row 2 fills both the front layer (fontView) and the back layer; row 1 then leaves both
        // without a drawable.
        DripActivityTest.pick(neon, R.id.rvStyle, 2);
        assertNotNull(Host.shown(NeonActivity.fontView));
        assertNotNull(Host.shown(neon.backView));
        DripActivityTest.pick(neon, R.id.rvStyle, 1);
        assertNull(NeonActivity.fontView.getDrawable());
        assertNull(neon.backView.getDrawable());
    }

    @Test
    public void theAdjustBarsChangeOpacityColourAndFade() throws Exception {
        NeonActivity neon = open();
        // Tool 1 swaps the style list for the adjust panel.
        EraseActivityTest.tool(neon, 1);
        assertEquals(View.VISIBLE, neon.findViewById(R.id.iSet).getVisibility());
        assertEquals(View.GONE, neon.findViewById(R.id.rlStyle).getVisibility());
        // Opacity progress maps to alpha as progress/100, so 40 gives 0.4 on both style layers.
        neon.opacitySeekBar.setProgress(40);
        assertEquals(0.4f, neon.backView.getAlpha(), 0.01f);
        assertEquals(0.4f, NeonActivity.fontView.getAlpha(), 0.01f);
        // The colour bar tints both style layers with colour filters.
        neon.colorSeekBar.setProgress(150);
        assertNotNull(neon.backView.getColorFilter());
        assertNotNull(NeonActivity.fontView.getColorFilter());
        // Fade acts on the background picture, not on the style layers.
        neon.fadeSeekBar.setProgress(30);
        assertNotNull(neon.backgroundView.getColorFilter());
        neon.blurSeekBar.setProgress(10);
        Bitmap blurred = Host.shown(neon.backgroundView);
        // The blur must shift the green channel of the pixel at (82, 110) by more than 20 against
        // the sharp source.
        int edge = blurred.getPixel(82, 110), sharp = NeonActivity.sourceBitmap.getPixel(82, 110);
        assertTrue(Math.abs(Color.green(edge) - Color.green(sharp)) > 20);
    }

    @Test
    public void theEraserEntryReplacesTheCutOut() throws Exception {
        NeonActivity neon = open();
        DripActivityTest.pick(neon, R.id.rvStyle, 0);
        // Row 0 started the eraser for a result and tagged it OPEN_NEON.
        ShadowActivity.IntentForResult toErase = shadowOf(neon).getNextStartedActivityForResult();
        assertEquals(Constants.OPEN_NEON, toErase.intent.getStringExtra(Constants.OPEN));
        EraseActivity erase = EraseActivityTest.imported((EraseActivity) Host.next());
        // The drag erases a strip along y 250 from x 100 to x 180. The check at (120, 246) sits 4
        // px above that line and inside the strip.
        EraseActivityTest.drag(erase.editor, 100, 250, 140, 250, 180, 250);
        erase.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        // The eraser's real result code and intent are passed back to Neon.
        shadowOf(neon).receiveResult(toErase.intent, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        Bitmap cover = Host.shown(neon.coverView);
        // After the round trip, coverView shows eraseBitmap.
        assertEquals(NeonActivity.eraseBitmap, cover);
        assertEquals(0, Color.alpha(cover.getPixel(120, 246)));
        assertEquals(255, Color.alpha(cover.getPixel(120, 110)));
        assertEquals(0, Color.alpha(cover.getPixel(10, 10))); // the eraser started from the cut-out
    }

    @Test
    public void saveReturnsTheFlattenedLayersToTheEditor() throws Exception {
        NeonActivity neon = open();
        // The frame is kept so the saved bitmap's size and sampling point can be compared with it.
        View frame = neon.saveLayout;
        neon.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        assertEquals(frame.getWidth(), m0_2.o.getWidth());
        // The head's y of 110 in the 320 px tall picture is scaled to the frame; a 640 px frame,
        // for example, gives y 220. The colour check is loose because the saved bitmap combines
        // several layers.
        int head = m0_2.o.getPixel(frame.getWidth() / 2, frame.getHeight() * 110 / 320);
        assertTrue(Color.red(head) > 150 && Color.green(head) < 140);
        assertEquals(Activity.RESULT_OK, shadowOf(neon).getResultCode());
        assertEquals("done", shadowOf(neon).getResultIntent().getStringExtra("done"));
        // When the editor opened Neon, saving sends back a result and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void proAndAdStylesAreGatedForAnUnpaidUser() throws Exception {
        NeonActivity neon = open();
        DripActivityTest.pick(neon, R.id.rvStyle, 4);
        // Row 4 starts ProActivity instead of loading a style.
        assertEquals(ProActivity.class.getName(), shadowOf(neon).getNextStartedActivity().getComponent().getClassName());
        DripActivityTest.pick(neon, R.id.rvStyle, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Row 7 only shows the reward dialog; the back layer stays empty until Watch is pressed.
        assertNull(neon.backView.getDrawable());
        dialog.findViewById(R.id.iWatch).performClick();
        EraseActivityTest.settle();
        assertNotNull(neon.backView.getDrawable());
    }
}
