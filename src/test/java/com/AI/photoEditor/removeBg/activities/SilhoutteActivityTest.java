/*
 * Exercises the silhouette screen opened from Home with a picked picture, for a user without a
 * subscription. open() goes through HomeActivity.openSelectedTool and takes the started screen
 * from Host.next. It then waits until the background is shown along with either the cut-out or the
 * no-person toast. Tests click list cells, tabs and menu items and read bitmaps back with
 * Host.shown and Host.draw. unpaid() resets the static subscription flag and erasedBitmap before
 * each test, because statics outlive a single screen.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.click;
import static host.Host.draw;
import static host.Host.picture;
import static host.Host.shown;
import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueHost;
import host.Host;

/** Silhouette, opened by Home's silhouette card with portrait.png (grey ground, red person). */
@RunWith(RobolectricTestRunner.class)
public class SilhoutteActivityTest {

    /** Home's silhouette card with a picture picked, as the picker hands it over. */
    static SilhoutteActivity open(Bitmap picture) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.SILHOUETTE;
        // selectedTool is set first because it decides which screen openSelectedTool starts. Here
        // that is the silhouette screen, and the cast below depends on it.
        home.openSelectedTool(picture);
        SilhoutteActivity screen = (SilhoutteActivity) Host.next();
        // Home shows its own "billing is not ready" toast, which is not the screen's answer.
        until(() -> (shown(screen.tintView) != null || ShadowToast.showedToast(screen.getString(R.string.txt_not_detect_human)))
                && shown(screen.backgroundView) != null);
        return screen;
    }

    @Before
    public void unpaid() throws Exception {
        CatalogueHost.start();
        // With isSubactive false, pro cells open ProActivity and ad cells wait for an ad, as
        // proItemsOpenProAndAdItemsLoadOnceTheAdIsOver expects.
        Constants.isSubactive = false;
        // erasedBitmap is static, so a value left by the erase test would otherwise carry into
        // later tests.
        SilhoutteActivity.erasedBitmap = null;
    }

    @Test
    public void openingShowsTheBlackPersonOverTheCloudyBackground() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        Bitmap cut = shown(screen.tintView);
        // (5, 5) is grey ground and must be fully transparent in the cut-out. (120, 110) lies on
        // the person and must be opaque.
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(255, Color.alpha(cut.getPixel(120, 110)));
        // The canvas has the picture's shape; the head is black, the corner the cloudy picture's.
        Bitmap canvas = draw(screen.saveLayout);
        // The save layout takes scaledBitmap's size, so the drawn canvas has exactly its width and
        // height.
        assertEquals(SilhoutteActivity.scaledBitmap.getWidth(), canvas.getWidth());
        assertEquals(SilhoutteActivity.scaledBitmap.getHeight(), canvas.getHeight());
        // Samples the centre column at 110/320 of the height, where the head lies. For a 320-high
        // canvas that is row 110.
        assertEquals(Color.BLACK, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() * 110 / 320));
        // The top-left corner holds no person, so the canvas there must match the background
        // view's own pixel (0, 0).
        assertEquals(shown(screen.backgroundView).getPixel(0, 0), canvas.getPixel(0, 0));
    }

    @Test
    public void noPersonShowsTheToast() throws Exception {
        // A uniform grey 200×200 picture has no person, so the screen must answer with the
        // not-detect toast and show no cut-out.
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        SilhoutteActivity screen = open(plain);
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.txt_not_detect_human)));
        assertNull(shown(screen.tintView));
    }

    @Test
    public void aBackgroundItemReplacesTheBackground() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        Bitmap cloudy = shown(screen.backgroundView);
        // Cell 1 is a listed background. The wait ends once the background view holds a different
        // bitmap instance.
        click(screen.styleList, 1);
        until(() -> shown(screen.backgroundView) != cloudy);
        assertNotSame(cloudy, shown(screen.backgroundView));
        // A new instance alone is not enough: pixel (32, 32) must differ from the cloudy picture's
        // as well.
        assertTrue(shown(screen.backgroundView).getPixel(32, 32) != cloudy.getPixel(32, 32));
    }

    @Test
    public void aTabScrollsTheListToItsGroup() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        // Selecting tab 2 must leave position 94 as the first visible item after Host.idle(100).
        screen.bgTabs.getTabAt(2).select();
        Host.idle(100);
        LinearLayoutManager layout = (LinearLayoutManager) screen.styleList.getLayoutManager();
        assertEquals(94, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void theGalleryCellPutsThePickedPictureBehind() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        // Cell 0 is the gallery cell. It starts ACTION_PICK for a result with request code 20.
        click(screen.styleList, 0);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(20, pick.requestCode);
        Uri sea = Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile());
        // Handing sea.png back as the pick result puts it behind at its 320×240 size.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(sea));
        assertEquals(320, shown(screen.backgroundView).getWidth());
        assertEquals(240, shown(screen.backgroundView).getHeight());
    }

    @Test
    public void eraseErasesThePersonAndTheResultBecomesTheSilhouette() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        // The erase menu starts the erase screen for a result with code 1024 and the
        // KEY_OPEN_SILHOUETTE marker. It passes sourceBitmap itself, the same instance, through
        // EraseActivity.originalBitmap.
        shadowOf(screen).clickMenuItem(R.id.mErase);
        ShadowActivity.IntentForResult started = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(1024, started.requestCode);
        assertEquals(Constants.KEY_OPEN_SILHOUETTE, started.intent.getStringExtra(Constants.OPEN));
        assertSame(SilhoutteActivity.sourceBitmap, EraseActivity.originalBitmap);
        EraseActivity erase = (EraseActivity) Host.next();
        // The erase screen's editor must exist before its save is clicked.
        until(() -> erase.editor != null);
        shadowOf(erase).clickMenuItem(R.id.mSave);
        // Returns the erase screen's result code to the silhouette screen with no data intent.
        shadowOf(screen).receiveResult(started.intent, shadowOf(erase).getResultCode(), null);
        assertNotNull(SilhoutteActivity.erasedBitmap);
        // The erased bitmap becomes the shown cut-out, while sourceBitmap must stay unrecycled.
        assertSame(SilhoutteActivity.erasedBitmap, shown(screen.tintView));
        assertFalse(SilhoutteActivity.sourceBitmap.isRecycled());
    }

    @Test
    public void proItemsOpenProAndAdItemsLoadOnceTheAdIsOver() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        Bitmap cloudy = shown(screen.backgroundView);
        // Cell 4 is pro-only. Without a subscription it starts ProActivity and leaves the
        // background as it was.
        click(screen.styleList, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Cell 7 needs an ad: it shows adManager and keeps the cloudy background until iWatch is
        // clicked.
        click(screen.styleList, 7);
        assertTrue(screen.adManager.isShowing());
        assertSame(cloudy, shown(screen.backgroundView));
        screen.adManager.findViewById(R.id.iWatch).performClick();
        until(() -> shown(screen.backgroundView) != cloudy);
        assertNotSame(cloudy, shown(screen.backgroundView));
        // After the item loads, adShown is false again.
        assertFalse(screen.adShown);
    }

    @Test
    public void saveHandsTheCanvasToANewEditorAndBackLeavesWithout() throws Exception {
        SilhoutteActivity screen = open(picture("portrait.png"));
        // Drawn before saving so it can be compared with m0_2.o afterwards.
        Bitmap canvas = draw(screen.saveLayout);
        shadowOf(screen).clickMenuItem(R.id.mSave);
        // Saving sets RESULT_OK and copies the "done" extra back. m0_2.o must then equal the drawn
        // canvas pixel for pixel.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("done", shadowOf(screen).getResultIntent().getStringExtra("done"));
        assertTrue(canvas.sameAs(m0_2.o));
        // Opened from Home, it starts the editor itself.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Opened from the editor's tool 19, back leaves with nothing.
        m0_2.o = picture("portrait.png");
        // The editor starts with OPEN_PAINT, "done" and iFrom true. It waits for its current
        // bitmap before tool 19 opens a second silhouette screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, start).setup().get();
        until(() -> editor.photoEditorView.getCurrentBitmap() != null);
        editor.openToolActivity(19);
        SilhoutteActivity other = (SilhoutteActivity) Host.next();
        // getBooleanExtra defaults to true here, so passing requires iFrom to be present and set
        // to false.
        assertFalse(other.getIntent().getBooleanExtra("iFrom", true));
        // Up navigation finishes the screen with RESULT_CANCELED.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
