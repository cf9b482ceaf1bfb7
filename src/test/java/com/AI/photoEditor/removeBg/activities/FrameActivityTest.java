/*
 * Robolectric tests drive the Frame screen opened as the editor's Frame tool opens it, with a 100
 * by 100 red picture placed in m0_2.o beforehand. The JUnit setup builds the activity and waits
 * until the profile image has a drawable. Tests then compare colours from middle, which draws the
 * save layout and samples it, with colours taken from catalogue frame files. Tapping, waiting and
 * picture files come from CollageActivityTest's static helpers.
 */
package com.AI.photoEditor.removeBg.activities;

import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.centre;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.tap;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.waitFor;
import static host.Host.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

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
public class FrameActivityTest {
    FrameActivity a;

    /** Opened as the editor's Frame tool opens it, on a red picture; the first frame comes from the catalogue. */
    @Before
    public void open() throws Exception {
        CatalogueHost.start();
        // Set before the activity is built; the save test later expects Color.RED at a corner of
        // the output.
        m0_2.o = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        m0_2.o.eraseColor(Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_FRAME).putExtra("iFrom", false);
        a = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        waitFor(() -> a.profileImageView.getDrawable() != null);
    }

    /**
     * Draws saveLayout afresh on each call and samples half width and a quarter of the height, so
     * each reading reflects what is on screen at that moment.
     */
    int middle() {
        Bitmap b = draw(a.saveLayout);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
    }

    @Test
    public void saveRendersThePictureUnderTheFrame() throws Exception {
        // Idles 300 ms so the first catalogue frame is drawn before sampling.
        Host.idle(300);
        assertEquals(centre(new File("stubs/catalogue/images/85fC4m13/friendship01.png")), middle());
        shadowOf(a).clickMenuItem(R.id.mSave);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("done"));
        Bitmap out = m0_2.o;
        // The saved picture must be square, match the on-screen sample at the same relative point,
        // and keep the red picture at pixel (2, 2).
        assertEquals(out.getWidth(), out.getHeight());
        assertEquals(middle(), out.getPixel(out.getWidth() / 2, out.getHeight() / 4));
        assertEquals(Color.RED, out.getPixel(2, 2));
    }

    @Test
    public void aTappedFrameLoadsAndTheColourBarTintsIt() throws Exception {
        tap(a, R.id.rvStyle, 1);
        int frame = centre(new File("stubs/catalogue/images/fr/1.png"));
        waitFor(() -> middle() == frame);
        // Moving the colour bar to 30 must change the sampled colour; choosing another frame must
        // put the bar back at 100.
        a.colorSeekBar.setProgress(30);
        assertNotEquals(frame, middle());
        tap(a, R.id.rvStyle, 2);
        assertEquals(100, a.colorSeekBar.getProgress());
        // a tab scrolls the list to its frames
        a.tabLayout.getTabAt(2).select();
        // 300 ms lets the scroll settle; tab 2 must put cell 17 first.
        Host.idle(300);
        assertEquals(17, ((LinearLayoutManager) a.styleList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void theFirstItemTakesAFrameFromTheGallery() throws Exception {
        // A green picture file made in the cache dir is handed back as the pick result, and the
        // sampled colour must then be green.
        File green = CollageActivityTest.picture(new File(a.getCacheDir(), "g.png"), Color.GREEN, Color.GREEN);
        tap(a, R.id.rvStyle, 0);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        CollageActivityTest.missing(a, pick);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(green)));
        assertEquals(Color.GREEN, middle());
    }

    @Test
    public void proFramesOpenTheProScreenAndAdFramesLoadAfterTheAd() throws Exception {
        // Clears starts already recorded on the application, so the next read returns the start
        // caused by tapping cell 4.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(a, R.id.rvStyle, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.rvStyle, 7);
        // The watch button of the latest dialog must lead to frame 7 loading, checked by waiting
        // for its sample colour.
        ShadowDialog.getLatestDialog().findViewById(R.id.iWatch).performClick();
        int frame = centre(new File("stubs/catalogue/images/fr/7.png"));
        waitFor(() -> middle() == frame);
    }
}
