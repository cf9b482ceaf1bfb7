/*
 * Exercises the backdrop screen, opened either from Home's backdrop tool or from the editor's tool
 * 17. Each test takes the BackdropActivity from Host.next() and taps the option, backdrop and
 * style lists. It drives the adjust panel with raw touches and replays results from the gallery
 * and the eraser. The checks cover the canvas groundLayout, its cover and background layers, the
 * mode, and the result and started intents. Before every test, isSubactive is set false and the
 * static erasedBitmap is cleared, so the pro and ad cells follow their unpaid paths and no earlier
 * erase shows through.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import ui.backdrop.BackdropAdjustFragment;

/** Backdrop, opened by Home's backdrop card with portrait.png (grey ground, red person). */
@RunWith(RobolectricTestRunner.class)
public class BackdropActivityTest {

    static BackdropActivity open(Bitmap picture) throws Exception {
        // Home is built without a picture; choosing BACKDROP and passing the picture to
        // openSelectedTool starts the screen under test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.BACKDROP;
        home.openSelectedTool(picture);
        BackdropActivity screen = (BackdropActivity) Host.next();
        // Home shows its own "billing is not ready" toast, which is not the screen's answer.
        until(() -> screen.cutoutBitmap != null || ShadowToast.showedToast(screen.getString(R.string.txt_not_detect_human)));
        return screen;
    }

    @Before
    public void unpaid() throws Exception {
        CatalogueHost.start();
        Constants.isSubactive = false;
        BackdropActivity.erasedBitmap = null;
    }

    @Test
    public void openingCutsThePersonOutOnACanvasOfThePicturesShape() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        // In the cover image, ground at 5,5 is transparent and the person at 120,110 is fully
        // opaque.
        assertEquals(0, Color.alpha(shown(screen.coverImage).getPixel(5, 5)));
        assertEquals(255, Color.alpha(shown(screen.coverImage).getPixel(120, 110)));
        // The canvas fills its parent's height and keeps the picture's 240:320 ratio. A parent 640
        // high gives a width of 480, with one pixel allowed for rounding.
        View area = (View) screen.groundLayout.getParent();
        assertEquals(area.getHeight(), screen.groundLayout.getHeight());
        assertEquals(area.getHeight() * 240 / 320, screen.groundLayout.getWidth(), 1);
    }

    @Test
    public void noPersonShowsTheToast() throws Exception {
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        BackdropActivity screen = open(plain);
        // showedToast matches any toast shown, not only the latest, so Home's billing toast cannot
        // hide this one.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.txt_not_detect_human)));
        assertNull(screen.cutoutBitmap);
    }

    @Test
    public void aBackdropGoesBehindThePersonAndTheGalleryCellPicksOne() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        // Cell 1's thumbnail loads after binding, so the test waits for it before tapping that
        // cell.
        ImageView thumb = screen.dropList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iItem);
        until(() -> shown(thumb) != null);
        assertNotNull(shown(thumb));
        click(screen.dropList, 1);
        until(() -> shown(screen.secondBackground) != null);
        // The canvas drawn from groundLayout has the backdrop's corner colour at 0,0. At 110/320
        // of its height the pixel is still red, so the person sits over the backdrop.
        Bitmap canvas = draw(screen.groundLayout);
        int corner = shown(screen.secondBackground).getPixel(0, 0);
        assertEquals(corner, canvas.getPixel(0, 0));
        int head = canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() * 110 / 320);
        assertTrue(Color.red(head) > 150 && Color.green(head) < 120);

        // Cell 0 opens the gallery with ACTION_PICK. A file Uri for sea.png is fed back as the
        // pick, and the second background then shows that 320-wide picture.
        click(screen.dropList, 0);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri sea = Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(sea));
        assertEquals(320, shown(screen.secondBackground).getWidth());
    }

    @Test
    public void aTabScrollsTheListToItsGroup() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        screen.dropTabs.getTabAt(2).select();
        Host.idle(100);
        // Selecting tab 2 scrolls the backdrop list so its first visible cell is 20, where that
        // tab's group starts.
        assertEquals(20, ((LinearLayoutManager) screen.dropList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aStyleLaysItsBackgroundAndMaskAroundThePerson() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        // Options cell 1 sets mode 1. It shows the style list and its tabs and hides the backdrop
        // list.
        click((RecyclerView) screen.findViewById(R.id.rvOptions), 1);
        assertEquals(1, screen.mode);
        assertTrue(screen.dropRecycler.isShown() && screen.backgroundTabs.isShown());
        assertFalse(screen.dropList.isShown());
        click(screen.dropRecycler, 1);
        until(() -> shown(screen.firstBackground) != null && screen.styleImage.getDrawable() != null);
        // The canvas takes the style background's shape (square placeholders).
        Host.idle(100);
        assertEquals(screen.groundLayout.getWidth(), screen.groundLayout.getHeight());
        // The shown background is the very static scaledBackground object.
        assertSame(BackdropActivity.scaledBackground, shown(screen.firstBackground));
        assertNotNull(screen.styleImage.getDrawable());
        // Back on the backdrop tab the canvas takes the picture's shape again.
        click((RecyclerView) screen.findViewById(R.id.rvOptions), 0);
        assertEquals(2, screen.mode);
        assertFalse(screen.styleImage.isShown() || screen.firstBackground.isShown());
        assertEquals(screen.groundLayout.getHeight() * 240 / 320, screen.groundLayout.getWidth(), 1);
    }

    @Test
    public void theStyleEraserCellErasesThePersonAndTheResultIsShown() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        click((RecyclerView) screen.findViewById(R.id.rvOptions), 1);
        // Style cell 0 starts the eraser for request 1024 with OPEN_BG, where the art screen's
        // eraser uses OPEN_PORTRAIT.
        click(screen.dropRecycler, 0);
        ShadowActivity.IntentForResult started = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(1024, started.requestCode);
        assertEquals(Constants.OPEN_BG, started.intent.getStringExtra(Constants.OPEN));
        EraseActivity erase = (EraseActivity) Host.next();
        until(() -> erase.editor != null);
        shadowOf(erase).clickMenuItem(R.id.mSave);
        // The eraser's own result code is replayed here. The erased picture is stored in the
        // static erasedBitmap and shown as the cover, while originalBitmap stays unrecycled.
        shadowOf(screen).receiveResult(started.intent, shadowOf(erase).getResultCode(), null);
        assertNotNull(BackdropActivity.erasedBitmap);
        assertSame(BackdropActivity.erasedBitmap, shown(screen.coverImage));
        assertFalse(BackdropActivity.originalBitmap.isRecycled());
    }

    @Test
    public void theAdjustTabOpensThePanelOfTheTappedAdjustment() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        click((RecyclerView) screen.findViewById(R.id.rvOptions), 2);
        assertTrue(screen.findViewById(R.id.llAdjust).isShown());
        assertFalse(screen.findViewById(R.id.llList).isShown());
        RecyclerView adjustments = screen.adjustList;
        // Cell 1 is tapped through the list's own touch dispatch: a down, then an up at the cell's
        // centre 50 ms later.
        View cell = adjustments.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        adjustments.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        adjustments.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(100);
        BackdropAdjustFragment panel = (BackdropAdjustFragment) screen.effectController;
        assertTrue(panel.isAdded());
        // Cell 1 opens the contrast panel, which shows its first seek bar and hides the second.
        assertEquals(screen.getString(R.string.contrast), ((TextView) panel.getView().findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(panel.getView().findViewById(R.id.llSeek1).isShown());
        assertFalse(panel.getView().findViewById(R.id.llSeek2).isShown());
        // Done renders the person through the adjustment.
        panel.getView().findViewById(R.id.ivDone).performClick();
        Host.idle(100);
        assertEquals(1, screen.filterValues.size());
        assertNotSame(screen.cutoutBitmap, shown(screen.coverImage));
        assertTrue(screen.cutoutBitmap.sameAs(shown(screen.coverImage)));
    }

    @Test
    public void proItemsOpenProAndAdItemsLoadOnceTheAdIsOver() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        // Cell 4 starts ProActivity. Cell 7 only shows adDialog, and nothing appears behind the
        // person until its watch button is pressed.
        click(screen.dropList, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.dropList, 7);
        assertTrue(screen.adDialog.isShowing());
        assertNull(shown(screen.secondBackground));
        screen.adDialog.findViewById(R.id.iWatch).performClick();
        until(() -> shown(screen.secondBackground) != null);
        assertNotNull(shown(screen.secondBackground));
        // isRewardUnlocked is still false after the item loads.
        assertFalse(screen.isRewardUnlocked);
        // A style behind the ad brings its mask as well.
        click((RecyclerView) screen.findViewById(R.id.rvOptions), 1);
        // Style cell 7 also waits for the dialog, and its load fills both the first background and
        // the style mask.
        click(screen.dropRecycler, 7);
        screen.adDialog.findViewById(R.id.iWatch).performClick();
        until(() -> shown(screen.firstBackground) != null && screen.styleImage.getDrawable() != null);
        assertNotNull(shown(screen.firstBackground));
        assertNotNull(screen.styleImage.getDrawable());
    }

    @Test
    public void saveHandsTheCanvasToANewEditorAndBackLeavesWithout() throws Exception {
        BackdropActivity screen = open(picture("portrait.png"));
        // The canvas is drawn before saving so that m0_2.o can afterwards be compared with it
        // pixel for pixel.
        Bitmap canvas = draw(screen.groundLayout);
        shadowOf(screen).clickMenuItem(R.id.mSave);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("done", shadowOf(screen).getResultIntent().getStringExtra("done"));
        assertTrue(canvas.sameAs(m0_2.o));
        // Opened from Home, save sets RESULT_OK with "done", starts a new EditorActivity, and
        // finishes.
        assertEquals(EditorActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // Opened from the editor's tool 17, back leaves with nothing.
        m0_2.o = picture("portrait.png");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, start).setup().get();
        until(() -> editor.photoEditorView.getCurrentBitmap() != null);
        editor.openToolActivity(17);
        BackdropActivity other = (BackdropActivity) Host.next();
        // The default of true in getBooleanExtra means a missing extra would fail this check, so
        // the intent must carry iFrom as false.
        assertFalse(other.getIntent().getBooleanExtra("iFrom", true));
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
