/*
 * Robolectric tests for the Pattern screen, which places a cut-out figure over a chosen
 * background. open() paints a 200×200 grey bitmap, with a red figure if asked, puts it in m0_2.o
 * and starts PatternActivity as the editor's Pattern tool, with iFrom false. at() draws
 * canvasLayout to a bitmap and samples it at fractions of its size. Rows are clicked and
 * backgrounds waited for with CollageActivityTest's tap, centre, waitFor and touch helpers. The
 * static fields cutoutBitmap and eraseResultBitmap carry the figure to and from the eraser.
 */
package com.AI.photoEditor.removeBg.activities;

import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.centre;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.tap;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.touch;
import static com.AI.photoEditor.removeBg.activities.CollageActivityTest.waitFor;
import static host.Host.draw;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PatternActivityTest {

    /** Opened as the editor's Pattern tool opens it: a red figure on grey, or plain grey with no figure. */
    static PatternActivity open(boolean figure) throws Exception {
        CatalogueHost.start();
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        if (figure) {
            Paint p = new Paint();
            p.setColor(Color.RED);
            // The figure spans x 70 to 130 and y 60 to 140. The sampling point 0.5, 0.5 (100, 100)
            // falls inside it, and 0.1, 0.1 (20, 20) falls outside.
            new Canvas(b).drawRect(70, 60, 130, 140, p);
        }
        m0_2.o = b;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatternActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PATTERN).putExtra("iFrom", false);
        PatternActivity a = Robolectric.buildActivity(PatternActivity.class, intent).setup().get();
        Host.idle(300);
        return a;
    }

    static int at(PatternActivity a, float fx, float fy) {
        Bitmap b = draw(a.canvasLayout);
        // Sampling by fraction does not depend on the canvas's pixel size: on a 480 px wide
        // canvas, for example, 0.5 gives x 240.
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight()));
    }

    @Test
    public void theFigureIsCutOutOfItsBackgroundAndSaved() throws Exception {
        PatternActivity a = open(true);
        assertEquals(Color.RED, at(a, 0.5f, 0.5f));
        // Once the figure is cut out, the grey ground is replaced by a white background.
        assertEquals(Color.WHITE, at(a, 0.1f, 0.1f));
        shadowOf(a).clickMenuItem(R.id.mSave);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("done", shadowOf(a).getResultIntent().getStringExtra("done"));
        Bitmap out = m0_2.o;
        assertEquals(Color.RED, out.getPixel(out.getWidth() / 2, out.getHeight() / 2));
        // The saved bitmap keeps the red figure at its centre and the white background at its
        // corner.
        assertEquals(Color.WHITE, out.getPixel(5, 5));
        // a picture without a figure
        open(false);
        assertEquals(a.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patternsGradientsAndGalleryPicturesGoBehindTheFigure() throws Exception {
        PatternActivity a = open(true);
        // Options row 1 shows the colour palette. Colour row 2 loads the dg/2 gradient.
        tap(a, R.id.rvOptions, 1);
        assertEquals(View.VISIBLE, a.colorPalette.getVisibility());
        tap(a, R.id.rvColor, 2);
        int gradient = centre(new File("stubs/catalogue/images/dg/2"));
        // The point 0.2 of the height (y 40 on the 200 px picture) lies above the figure, which
        // starts at 0.3, so it shows only the background.
        waitFor(() -> at(a, 0.5f, 0.2f) == gradient);
        tap(a, R.id.rvOptions, 0);
        // Options row 0 goes back to patterns, and pattern row 1 loads pb/1.
        tap(a, R.id.rvBg, 1);
        int pattern = centre(new File("stubs/catalogue/images/pb/1"));
        waitFor(() -> at(a, 0.5f, 0.2f) == pattern);
        // The figure stays on top of whichever background is chosen.
        assertEquals(Color.RED, at(a, 0.5f, 0.5f));
        File green = CollageActivityTest.picture(new File(a.getCacheDir(), "g.png"), Color.GREEN, Color.GREEN);
        tap(a, R.id.rvBg, 0);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // CollageActivityTest.missing receives the pending pick before the green file is
        // delivered.
        CollageActivityTest.missing(a, pick);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(green)));
        // A gallery picture shows at once, without waiting, and opens the settings panel.
        assertEquals(Color.GREEN, at(a, 0.1f, 0.1f));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iSet).getVisibility());
    }

    @Test
    public void theSettingsTurnZoomAndTintTheBackground() throws Exception {
        PatternActivity a = open(true);
        tap(a, R.id.rvBg, 1);
        int pattern = centre(new File("stubs/catalogue/images/pb/1"));
        waitFor(() -> at(a, 0.5f, 0.2f) == pattern);
        // the adjust mark on the picked pattern opens the settings
        androidx.recyclerview.widget.RecyclerView list = a.bgList;
        // The adjust mark on the chosen row opens the same settings panel.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iAdjust).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iSet).getVisibility());
        // A rotate progress of 75 gives 180 degrees of rotation on the background.
        a.rotateSeekBar.setProgress(75);
        assertEquals(180f, a.bgImage.getRotation(), 0.1f);
        // A zoom progress of 20 gives a scale of 2.
        a.zoomSeekBar.setProgress(20);
        assertEquals(2f, a.bgImage.getScaleX(), 0.01f);
        tap(a, R.id.iColor, 3);
        // A tint from the colour list changes the background away from the plain pattern.
        assertNotEquals(pattern, at(a, 0.5f, 0.2f));
        a.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.iSet).getVisibility());
    }

    @Test
    public void theFigureDragsAndComesBackFromTheEraser() throws Exception {
        PatternActivity a = open(true);
        touch(a.cutoutImage, MotionEvent.ACTION_DOWN, 100, 100);
        // Dragging 40 px to the right moves the figure by a translationX of 40, within 1 px.
        touch(a.cutoutImage, MotionEvent.ACTION_MOVE, 140, 100);
        touch(a.cutoutImage, MotionEvent.ACTION_UP, 140, 100);
        assertEquals(40f, a.cutoutImage.getTranslationX(), 1f);
        shadowOf(a).clickMenuItem(R.id.mErase);
        ShadowActivity.IntentForResult erase = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), erase.intent.getComponent().getClassName());
        assertEquals(Constants.OPEN_PATTERN, erase.intent.getStringExtra(Constants.OPEN));
        // The eraser receives the same cutoutBitmap object through its static field.
        assertSame(PatternActivity.cutoutBitmap, EraseActivity.originalBitmap);
        // the eraser hands its result over in the static field and returns no intent
        Bitmap erased = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        erased.eraseColor(Color.BLUE);
        PatternActivity.eraseResultBitmap = erased;
        shadowOf(a).receiveResult(erase.intent, Activity.RESULT_OK, null);
        // The blue bitmap placed in eraseResultBitmap becomes the figure shown at the centre.
        assertEquals(Color.BLUE, at(a, 0.5f, 0.5f));
    }

    @Test
    public void thePreviewOpensTheAvatarScreenWithTheCanvas() throws Exception {
        PatternActivity a = open(true);
        a.findViewById(R.id.ivPreview).performClick();
        ShadowActivity.IntentForResult avatar = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AvatarActivity.class.getName(), avatar.intent.getComponent().getClassName());
        // Preview starts AvatarActivity with request code 900, after putting the canvas, with its
        // red centre, in m0_2.o.
        assertEquals(900, avatar.requestCode);
        assertEquals(Color.RED, m0_2.o.getPixel(m0_2.o.getWidth() / 2, m0_2.o.getHeight() / 2));
    }

    @Test
    public void proPatternsOpenTheProScreenAndAdPatternsLoadAfterTheAd() throws Exception {
        PatternActivity a = open(true);
        // Clearing the queue means the next check sees only the Pro launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(a, R.id.rvBg, 4);
        // Pattern row 4 starts ProActivity.
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.rvBg, 7);
        // Pattern row 7 loads pb/7 only after Watch is pressed in its dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.iWatch).performClick();
        int pattern = centre(new File("stubs/catalogue/images/pb/7"));
        waitFor(() -> at(a, 0.5f, 0.2f) == pattern);
    }
}
