/*
 * Robolectric tests drive the Exposure screen the way Home opens it and check the cut-out person,
 * scenes picked from the catalogue row or the gallery, the blend panel, compare, the gate on paid
 * and ad-locked scenes, and save. Each test calls open, which starts the catalogue host, sets
 * Home's tool and waits for the screen's base bitmap. The helpers row and rendered then click list
 * cells and wait for a new render. Save is checked through m0_2.o, the result code and the next
 * started activity.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.filterOf;
import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ExposureActivityTest {

    /** Home's Exposure tool with a picked picture, as the program opens it. */
    private ExposureActivity open(Bitmap picture) throws Exception {
        CatalogueHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Setting selectedTool before openSelectedTool decides which screen Home starts; if
        // another screen comes up, the cast from Host.next throws ClassCastException.
        home.selectedTool = HomeTools.EXPOSURE;
        home.openSelectedTool(picture);
        ExposureActivity exposure = (ExposureActivity) Host.next();
        // Polls up to 100 rounds of 20 ms of looper time plus a 20 ms real sleep, and returns even
        // if baseBitmap is still null. The no-person test depends on that, since its base bitmap
        // never arrives.
        for (int i = 0; i < 100 && exposure.baseBitmap == null; i++) {
            Host.idle(20);
            Thread.sleep(20);
        }
        return exposure;
    }

    /**
     * Each call loads portrait.png afresh, so the blend-panel test can use a second copy as its
     * scene.
     */
    private static Bitmap portrait() throws Exception {
        return Host.picture("portrait.png");
    }

    private static View row(ExposureActivity exposure, int position) {
        // Scrolling and then idling lets the cell be laid out; findViewHolderForAdapterPosition
        // returns null for a position with no laid-out holder, and reading itemView would then
        // throw.
        exposure.styleRecycler.scrollToPosition(position);
        Host.idle(10);
        return exposure.styleRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the action and the looper until GPUImage's render of the blend shows. */
    private static void rendered(ExposureActivity exposure, Runnable action) throws Exception {
        // The drawable is captured before the action runs, so the wait ends on the first new
        // drawable and not on one already shown.
        Drawable before = exposure.imageMain.getDrawable();
        action.run();
        until(() -> exposure.imageMain.getDrawable() != before);
    }

    /**
     * The front view must show baseBitmap itself and the back view scaledBitmap; both have the
     * same width, the back one is as tall as the preview, and the save area is as wide as it.
     * Pixel (5, 5), in the corner, must have alpha 0, and the pixel at half width and three
     * quarters down must have alpha 255.
     */
    @Test
    public void opensWithThePersonCutOutOverThePicture() throws Exception {
        ExposureActivity exposure = open(portrait());
        Bitmap person = exposure.baseBitmap;
        assertSame(person, ((BitmapDrawable) exposure.imageMain.getDrawable()).getBitmap());
        assertSame(exposure.scaledBitmap, ((BitmapDrawable) exposure.imageMain2.getDrawable()).getBitmap());
        // Fitted to the preview, with the save area at that size.
        assertEquals(exposure.filterPreview.getHeight(), exposure.scaledBitmap.getHeight());
        assertEquals(exposure.scaledBitmap.getWidth(), exposure.saveLayout.getLayoutParams().width);
        assertEquals(person.getWidth(), exposure.scaledBitmap.getWidth());
        assertEquals(0, Color.alpha(person.getPixel(5, 5)));
        assertEquals(255, Color.alpha(person.getPixel(person.getWidth() / 2, person.getHeight() * 3 / 4)));
    }

    /**
     * A flat 120 by 160 fill has nothing to cut out, so the screen must toast the no-human text
     * and leave baseBitmap null; open then spends its whole wait.
     */
    @Test
    public void aPictureWithNoPersonSaysSo() throws Exception {
        Bitmap plain = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(90, 140, 200));
        ExposureActivity exposure = open(plain);
        assertEquals(exposure.getString(R.string.txt_not_detect_human), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, exposure.baseBitmap);
    }

    /**
     * Cell 1 is a catalogue scene, and rendered waits for the blend to replace the drawable. The
     * downloaded scene must be both filterStep1's bitmap and the processor's filter input, and the
     * render must match the person pixel for pixel.
     */
    @Test
    public void aSceneDownloadsAndBlendsWithThePerson() throws Exception {
        ExposureActivity exposure = open(portrait());
        Bitmap person = exposure.baseBitmap;
        rendered(exposure, () -> row(exposure, 1).performClick());
        assertEquals(64, exposure.pickedBitmap.getWidth());
        assertSame(exposure.pickedBitmap, exposure.filterStep1.getBitmap());
        assertSame(exposure.filterStep1, filterOf(exposure.imageProcessor));
        assertTrue(person.sameAs(Host.shown(exposure.imageMain)));
        assertEquals(View.GONE, exposure.findViewById(R.id.ivGone).getVisibility());
    }

    /**
     * Cell 0 must start an ACTION_PICK for a result. Handing back a file URI for sea.png must load
     * it as pickedBitmap (asserted 320 wide) and give it to filterStep1.
     */
    @Test
    public void theFirstCellPicksASceneFromTheGalleryAndBlendsIt() throws Exception {
        ExposureActivity exposure = open(portrait());
        row(exposure, 0).performClick();
        Intent pick = shadowOf(exposure).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Intent picked = new Intent().setData(Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile()));
        rendered(exposure, () -> shadowOf(exposure).receiveResult(pick, Activity.RESULT_OK, picked));
        assertEquals(320, exposure.pickedBitmap.getWidth());
        assertSame(exposure.pickedBitmap, exposure.filterStep1.getBitmap());
    }

    @Test
    public void theBlendPanelSwapsInAndItsControlsWork() throws Exception {
        ExposureActivity exposure = open(portrait());
        // The adjust icon on the chosen cell opens the blend panel; the close icon goes back.
        row(exposure, 0).findViewById(R.id.iAdjust).performClick();
        View overlay = exposure.findViewById(R.id.iOverlay);
        View blend = exposure.findViewById(R.id.oSet);
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(View.VISIBLE, blend.getVisibility());
        // Progress 51 must set the front image's alpha to 0.2, which is 51/255.
        exposure.filterSeekBar.setProgress(51);
        assertEquals(0.2f, exposure.imageMain.getAlpha(), 0.001f);
        // A blend tab builds its filter over the scene and renders with it.
        exposure.pickedBitmap = portrait();
        rendered(exposure, () -> exposure.effectTabs.getTabAt(2).select());
        assertEquals(8, exposure.selectedEffect);
        assertSame(exposure.pickedBitmap, exposure.filterStep8.getBitmap());
        exposure.findViewById(R.id.ivClose).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.GONE, blend.getVisibility());
        // Saving after the panel closes must still write a picture as wide as scaledBitmap to
        // m0_2.o and finish the screen.
        shadowOf(exposure).clickMenuItem(R.id.mSave);
        assertEquals(exposure.scaledBitmap.getWidth(), m0_2.o.getWidth());
        assertTrue(exposure.isFinishing());
    }

    @Test
    public void compareHidesTheBlendWhileHeld() throws Exception {
        ExposureActivity exposure = open(portrait());
        View compare = exposure.findViewById(R.id.ivCompare);
        // The down event must make the front image INVISIBLE and the up event must make it VISIBLE
        // again, both sent straight to the compare view.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.INVISIBLE, exposure.imageMain.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, exposure.imageMain.getVisibility());
    }

    /**
     * Cell 4 must start ProActivity, and cell 7 must open a dialog. Tapping its watch button must
     * still load the scene into pickedBitmap while adUnlocked stays false.
     */
    @Test
    public void proAndAdScenesAreGatedForAnUnpaidUser() throws Exception {
        ExposureActivity exposure = open(portrait());
        row(exposure, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(exposure).getNextStartedActivity().getComponent().getClassName());
        row(exposure, 7).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        rendered(exposure, () -> dialog.findViewById(R.id.iWatch).performClick());
        assertNotNull(exposure.pickedBitmap);
        assertFalse(exposure.adUnlocked);
    }

    @Test
    public void saveHandsTheComposedPictureBack() throws Exception {
        ExposureActivity exposure = open(portrait());
        shadowOf(exposure).clickMenuItem(R.id.mSave);
        assertEquals(exposure.scaledBitmap.getWidth(), m0_2.o.getWidth());
        assertEquals(exposure.scaledBitmap.getHeight(), m0_2.o.getHeight());
        // The person in the middle, drawn from the save area.
        int middle = m0_2.o.getPixel(m0_2.o.getWidth() / 2, m0_2.o.getHeight() * 3 / 4);
        // This pixel needs red above green plus 60. The same save click must also set RESULT_OK,
        // start EditorActivity and finish the screen.
        assertTrue(Color.red(middle) > Color.green(middle) + 60);
        assertEquals(Activity.RESULT_OK, shadowOf(exposure).getResultCode());
        assertEquals(EditorActivity.class.getName(), shadowOf(exposure).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exposure.isFinishing());
    }
}
