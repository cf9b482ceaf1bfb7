/*
 * Tests the ratio tool on a 100 by 100 striped picture switched to 16:9, checking the saved output
 * and the background sources. It also checks that pro and ad backgrounds are gated and that border
 * and zoom behave. Tapping, waiting and centre sampling come from CollageActivityTest. Sharpness
 * is judged with SquareActivityTest.sharp. open runs before each test and leaves the field a on
 * the 16:9 option. side samples the drawn saveLayout to the left of the picture.
 */
package com.AI.photoEditor.removeBg.activities;

import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.centre;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.tap;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.waitFor;
import static com.AI.photoEditor.removeBg.activities.SquareActivityTest.sharp;
import static com.AI.photoEditor.removeBg.activities.SquareActivityTest.stripes;
import static host.Host.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class RatioActivityTest {
    RatioActivity a;

    /** Opened as the editor's Ratio tool opens it, on a square striped picture, then set to 16:9. */
    @Before
    public void open() throws Exception {
        CatalogueHost.start();
        // The striped picture goes into m0_2.o before the activity is built, so it is in place
        // when setup() runs.
        m0_2.o = stripes(100, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatioActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_RATIO).putExtra("iFrom", false);
        a = Robolectric.buildActivity(RatioActivity.class, intent).setup().get();
        Host.idle(300);
        // Crop item 8 is the 16:9 option, and the idles on either side let the screen settle
        // before and after the change.
        tap(a, R.id.rvCrop, 8);
        Host.idle(300);
    }

    // Left of the centred picture the background shows.
    int side() {
        Bitmap b = draw(a.saveLayout);
        // x is one ninth of the width. If the square picture fills the height of a 16:9 layout, it
        // covers 9/16 of the width, centred, from about 0.22 to 0.78, so 1/9, about 0.11, falls on
        // the background.
        return b.getPixel(b.getWidth() / 9, b.getHeight() / 2);
    }

    @Test
    public void saveRendersThePictureOverItsBlurInTheChosenRatio() throws Exception {
        shadowOf(a).clickMenuItem(R.id.mSave);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("done"));
        Bitmap out = m0_2.o;
        // The output ratio must be within 0.02 of 16/9, about 1.78. It must be sharp at the centre
        // and not at one ninth of the width.
        assertEquals(16f / 9f, (float) out.getWidth() / out.getHeight(), 0.02f);
        assertTrue(sharp(out, out.getWidth() / 2, out.getHeight() / 2));
        assertTrue(!sharp(out, out.getWidth() / 9, out.getHeight() / 2));
    }

    @Test
    public void backgroundsComeFromColoursGradientsPatternsAndTheGallery() throws Exception {
        // Option 1 opens the sticker list. Tabs 2, 3 and 5 then take items from the colour,
        // gradient and pattern lists, and tab 1 starts a gallery pick.
        tap(a, R.id.rvOptions, 1);
        assertEquals(View.VISIBLE, a.stickerList.getVisibility());
        tap(a, R.id.eStickers, 2);
        tap(a, R.id.rvList, 3);
        // A colour background must be fully opaque and must not read as sharp.
        int colour = side();
        assertEquals(255, Color.alpha(colour));
        assertTrue(!sharp(colour));
        a.findViewById(R.id.ivClose).performClick();
        tap(a, R.id.eStickers, 3);
        tap(a, R.id.rvList, 0);
        int gradient = centre(new File("stubs/catalogue/images/dg/0"));
        // Gradient and pattern backgrounds load asynchronously, so the test waits until side
        // matches the centre pixel of the catalogue file.
        waitFor(() -> side() == gradient);
        a.findViewById(R.id.ivClose).performClick();
        tap(a, R.id.eStickers, 5);
        tap(a, R.id.rvList, 1);
        int tile = centre(new File("stubs/catalogue/images/mo/5_1"));
        waitFor(() -> side() == tile);
        // the gallery's picture becomes the blurred background
        File magenta = CollageActivityTest.picture(new File(a.getCacheDir(), "m.png"), Color.MAGENTA, Color.MAGENTA);
        a.findViewById(R.id.ivClose).performClick();
        tap(a, R.id.eStickers, 1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // CollageActivityTest.missing is run against the same pick request before the magenta
        // picture is delivered.
        CollageActivityTest.missing(a, pick);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(magenta)));
        assertEquals(Color.MAGENTA, side());
    }

    @Test
    public void proBackgroundsOpenTheProScreenAndAdOnesOpenAfterTheAd() throws Exception {
        tap(a, R.id.rvOptions, 1);
        // Clears activities started earlier, so the next read returns the one started by tab 4.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(a, R.id.eStickers, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.eStickers, 7);
        // After the ad, the options layout is visible and the detail list holds 8 items.
        ShadowDialog.getLatestDialog().findViewById(R.id.iWatch).performClick();
        Host.idle(200);
        assertEquals(View.VISIBLE, a.optionsLayout.getVisibility());
        assertEquals(8, a.detailList.getAdapter().getItemCount());
    }

    @Test
    public void borderFramesThePictureInAColourAndZoomShrinksIt() throws Exception {
        tap(a, R.id.rvOptions, 2);
        assertTrue(a.borderSeekBar.isShown());
        // A border of 10 shows "10" in the value text. Colour 3 then fills a border whose pixel 3
        // rows from the top is opaque and not sharp, while the centre stays sharp.
        a.borderSeekBar.setProgress(10);
        assertEquals("10", a.valueText.getText().toString());
        tap(a, R.id.rvList, 3);
        Bitmap b = draw(a.saveLayout);
        int border = b.getPixel(b.getWidth() / 2, 3);
        assertTrue(!sharp(border));
        assertEquals(255, Color.alpha(border));
        assertTrue(sharp(b, b.getWidth() / 2, b.getHeight() / 2));
        a.borderSeekBar.setProgress(0);
        tap(a, R.id.rvOptions, 3);
        // The same point, a tenth of the way down the middle column, is on the picture at zoom 0
        // but no longer sharp after zoom 30. It is measured from the earlier drawing b, whose size
        // is reused.
        int edge = b.getHeight() / 10;
        assertTrue(sharp(draw(a.saveLayout), b.getWidth() / 2, edge));
        a.zoomSeekBar.setProgress(30);
        Host.idle(100);
        assertTrue(!sharp(draw(a.saveLayout), b.getWidth() / 2, edge));
    }
}
