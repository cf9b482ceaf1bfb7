/*
 * Checks the profile tool as the editor opens it with portrait.png. The tests cover where the
 * picture sits on the square layout, switching between the background list and the rotate and
 * colour bars, and loading and adjusting a background. They also cover a gallery pick, pro and ad
 * items, the preview hand-off, save and back. open sets m0_2.o, builds the editor with OPEN_PAINT,
 * "done" and iFrom true, and waits until it holds a bitmap. It then opens tool 21 and takes the
 * started screen from Host.next. unpaid runs before every test, so each test starts without a
 * subscription.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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

import catalogue.CatalogueHost;
import host.Host;

/** Profile, opened by the editor's tool 21 with portrait.png (grey ground, red person). */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    static ProfileActivity open() throws Exception {
        // Set before the editor is built, so the editor has this picture when setup() runs.
        m0_2.o = picture("portrait.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // Waits until the editor holds a bitmap, so tool 21 is opened only after a picture is
        // loaded.
        until(() -> editor.photoEditorView.getCurrentBitmap() != null);
        editor.openToolActivity(21);
        ProfileActivity screen = (ProfileActivity) Host.next();
        Host.idle(100);
        return screen;
    }

    @Before
    public void unpaid() throws Exception {
        // Both the catalogue and the static isSubactive flag are reset before each test, so items
        // 4 and 7 behave as locked items.
        CatalogueHost.start();
        Constants.isSubactive = false;
    }

    @Test
    public void openingPutsTheEditorPictureOnTheSquare() throws Exception {
        ProfileActivity screen = open();
        // The picture is shown at 240 pixels wide.
        assertEquals(240, shown(screen.imageView).getWidth());
        Bitmap square = draw(screen.squareLayout);
        assertEquals(square.getWidth(), square.getHeight());
        // Samples the middle column at 110/320 of the height, which is row 110 when the square is
        // 320 pixels. The class note puts the red person there, so red must be high and green low.
        int head = square.getPixel(square.getWidth() / 2, square.getHeight() * 110 / 320);
        assertTrue(Color.red(head) > 150 && Color.green(head) < 120);
    }

    @Test
    public void theToolsSwitchBetweenTheListTheRotateBarAndTheColourBar() throws Exception {
        ProfileActivity screen = open();
        // The rows that hold the seek bars are tested, not the bars themselves. isShown is false
        // when any ancestor is hidden.
        View rotateRow = (View) screen.rotateSeekBar.getParent(), colourRow = (View) screen.colorSeekBar.getParent();
        assertTrue(screen.backgroundList.isShown());
        assertFalse(rotateRow.isShown() || colourRow.isShown());
        // Tool 1 shows only the rotate row, tool 2 swaps it for the colour row, and tool 0 brings
        // back the list and tabs.
        click(screen.toolList, 1);
        assertTrue(rotateRow.isShown());
        assertFalse(colourRow.isShown() || screen.backgroundList.isShown() || screen.tabLayout.isShown());
        click(screen.toolList, 2);
        assertTrue(colourRow.isShown());
        assertFalse(rotateRow.isShown());
        click(screen.toolList, 0);
        assertTrue(screen.backgroundList.isShown() && screen.tabLayout.isShown());
        assertFalse(colourRow.isShown());
    }

    @Test
    public void anItemLoadsTheBackgroundThatTheBarsTurnAndBrighten() throws Exception {
        ProfileActivity screen = open();
        click(screen.backgroundList, 1);
        until(() -> shown(screen.backgroundView) != null);
        Bitmap plain = draw(screen.backgroundView);
        // Progress 75 and 25 turn the background by +180 and −180 degrees.
        screen.rotateSeekBar.setProgress(75);
        assertEquals(180f, screen.backgroundView.getRotation(), 0f);
        screen.rotateSeekBar.setProgress(25);
        assertEquals(-180f, screen.backgroundView.getRotation(), 0f);
        // Colour progress 160 is expected to add 60 to the red channel at the centre, capped at
        // 255, within 2. For example, a red value of 100 becomes about 160, and 220 becomes 255.
        screen.colorSeekBar.setProgress(160);
        Bitmap bright = draw(screen.backgroundView);
        int x = plain.getWidth() / 2, y = plain.getHeight() / 2;
        assertEquals(Math.min(255, Color.red(plain.getPixel(x, y)) + 60), Color.red(bright.getPixel(x, y)), 2);
    }

    @Test
    public void theGalleryCellPutsThePickedPictureBehind() throws Exception {
        ProfileActivity screen = open();
        // Item 0 starts a pick with request code 20, and delivering sea.png puts a 320-pixel-wide
        // bitmap behind.
        click(screen.backgroundList, 0);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(20, pick.requestCode);
        Uri sea = Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(sea));
        assertEquals(320, shown(screen.backgroundView).getWidth());
    }

    @Test
    public void proItemsOpenProAndAdItemsLoadOnceTheAdIsOver() throws Exception {
        ProfileActivity screen = open();
        // Item 4 should start ProActivity. Item 7 opens the ad dialog, and nothing loads until
        // iWatch is tapped; after that a background appears and adShown is false.
        click(screen.backgroundList, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.backgroundList, 7);
        assertTrue(screen.adDialog.isShowing());
        assertNull(shown(screen.backgroundView));
        screen.adDialog.findViewById(R.id.iWatch).performClick();
        until(() -> shown(screen.backgroundView) != null);
        assertNotNull(shown(screen.backgroundView));
        assertFalse(screen.adShown);
    }

    @Test
    public void thePreviewHandsTheSquareToTheAvatarScreen() throws Exception {
        ProfileActivity screen = open();
        // The preview starts AvatarActivity with request code 900, and m0_2.o then matches a fresh
        // drawing of the square.
        screen.findViewById(R.id.ivPreview).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AvatarActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(900, started.requestCode);
        assertTrue(draw(screen.squareLayout).sameAs(m0_2.o));
    }

    @Test
    public void saveHandsTheSquareBackToTheEditorAndBackLeavesWithout() throws Exception {
        ProfileActivity screen = open();
        // The square is drawn before saving, so the comparison with m0_2.o checks what save handed
        // over.
        Bitmap square = draw(screen.squareLayout);
        shadowOf(screen).clickMenuItem(R.id.mSave);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("done", shadowOf(screen).getResultIntent().getStringExtra("done"));
        assertTrue(square.sameAs(m0_2.o));
        // Opened from the editor, it only returns.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());

        // A second screen, from a fresh open, tests the home button, which finishes with
        // RESULT_CANCELED.
        ProfileActivity other = open();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
