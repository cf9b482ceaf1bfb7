/*
 * Tests the sky screen opened from Home's sky card with sea.png, using helpers shared with
 * EraseActivityTest and DripActivityTest. open() starts the catalogue, selects HomeTools.SKY, lets
 * openSelectedTool start the screen and settles before returning it. Tests read the cover and
 * background views, move the adjust bars and make an erase round trip. They also check the saved
 * scene and the gating of pro and ad skies for an unpaid user.
 */
package com.AI.photoEditor.removeBg.activities;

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
import android.net.Uri;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import catalogue.CatalogueHost;
import host.Host;

/** Sky, opened by Home's sky card with sea.png (an orange sky over a blue sea from y 130). */
@RunWith(RobolectricTestRunner.class)
public class SkyActivityTest {

    static SkyActivity open() throws Exception {
        CatalogueHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.SKY;
        home.openSelectedTool(Host.picture("sea.png"));
        SkyActivity sky = (SkyActivity) Host.next();
        EraseActivityTest.settle();
        return sky;
    }

    @Test
    public void homeSkyCutsTheSkyAway() throws Exception {
        SkyActivity sky = open();
        Bitmap cover = Host.shown(sky.coverView);
        // The sky is above y 130, so (160, 5) is sky and must be cut to transparent, while (160,
        // 200) is sea and stays opaque.
        assertEquals(0, Color.alpha(cover.getPixel(160, 5)));
        assertEquals(255, Color.alpha(cover.getPixel(160, 200)));
    }

    @Test
    public void aListedSkyOrAGalleryPictureGoesBehind() throws Exception {
        SkyActivity sky = open();
        // Cell 2 is a listed sky that sets a background drawable. Cell 0 instead starts a gallery
        // pick.
        DripActivityTest.pick(sky, R.id.rvStyle, 2);
        assertNotNull(sky.backgroundView.getDrawable());

        DripActivityTest.pick(sky, R.id.rvStyle, 0);
        ShadowActivity.IntentForResult gallery = shadowOf(sky).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri portrait = Uri.fromFile(new File("src/test/pictures/portrait.png").getAbsoluteFile());
        shadowOf(sky).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(portrait));
        // portrait.png comes back as the background at width 240.
        assertEquals(240, Host.shown(sky.backgroundView).getWidth());
    }

    @Test
    public void theAdjustBarsTintThePictureAndTheSky() throws Exception {
        SkyActivity sky = open();
        // Tool 1 shows the adjust panel iSet and hides the style list rlStyle.
        EraseActivityTest.tool(sky, 1);
        assertEquals(View.VISIBLE, sky.findViewById(R.id.iSet).getVisibility());
        assertEquals(View.GONE, sky.findViewById(R.id.rlStyle).getVisibility());
        // The brightness bar must leave a colour filter on the cover, and the colour bar one on
        // the background.
        sky.brightnessBar.setProgress(160);
        assertNotNull(sky.coverView.getColorFilter());
        sky.colorBar.setProgress(40);
        assertNotNull(sky.backgroundView.getColorFilter());
    }

    @Test
    public void theEraseMenuTrimsTheCover() throws Exception {
        SkyActivity sky = open();
        sky.onOptionsItemSelected(new RoboMenuItem(R.id.mErase));
        // The erase menu starts the erase screen for a result marked OPEN_SKY.
        ShadowActivity.IntentForResult toErase = shadowOf(sky).getNextStartedActivityForResult();
        assertEquals(Constants.OPEN_SKY, toErase.intent.getStringExtra(Constants.OPEN));
        EraseActivity erase = EraseActivityTest.imported((EraseActivity) Host.next());
        // The drag passes through 100,200, then 150,200, then 200,200. The erase screen's code and
        // intent then go back to the sky screen.
        EraseActivityTest.drag(erase.editor, 100, 200, 150, 200, 200, 200);
        erase.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        shadowOf(sky).receiveResult(toErase.intent, shadowOf(erase).getResultCode(), shadowOf(erase).getResultIntent());
        Bitmap cover = Host.shown(sky.coverView);
        // After the round trip the cover is SkyActivity.sharedBitmap. (160, 211) is erased to
        // transparent and (20, 211) is untouched.
        assertEquals(SkyActivity.sharedBitmap, cover);
        assertEquals(0, Color.alpha(cover.getPixel(160, 211)));
        assertEquals(255, Color.alpha(cover.getPixel(20, 211)));
        assertEquals(0, Color.alpha(cover.getPixel(150, 60))); // the eraser started from the cut-out
    }

    @Test
    public void saveHandsTheSceneToANewEditor() throws Exception {
        SkyActivity sky = open();
        View frame = sky.saveArea;
        sky.onOptionsItemSelected(new RoboMenuItem(R.id.mSave));
        // The saved scene has the save area's width. A pixel at 200/240 of its height, row 200 for
        // a 240-high frame, lies in the sea and must be bluer than it is red.
        assertEquals(frame.getWidth(), m0_2.o.getWidth());
        int sea = m0_2.o.getPixel(frame.getWidth() / 2, frame.getHeight() * 200 / 240);
        assertTrue(Color.blue(sea) > Color.red(sea));
        assertEquals("done", shadowOf(sky).getResultIntent().getStringExtra("done"));
        // Opened from Home, saving also starts a new editor.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void proAndAdSkiesAreGatedForAnUnpaidUser() throws Exception {
        SkyActivity sky = open();
        // Cell 4 is pro: it opens ProActivity and sets no background.
        DripActivityTest.pick(sky, R.id.rvStyle, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(sky).getNextStartedActivity().getComponent().getClassName());
        assertNull(sky.backgroundView.getDrawable());
        // Cell 7 shows a dialog. Clicking its iWatch and settling then loads the sky behind.
        DripActivityTest.pick(sky, R.id.rvStyle, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iWatch).performClick();
        EraseActivityTest.settle();
        assertNotNull(sky.backgroundView.getDrawable());
    }
}
