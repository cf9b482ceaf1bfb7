/*
 * Drives the art screen end to end under Robolectric. Each test builds an EditorActivity over a
 * picture, opens tool 26 from it, and takes the ArtActivity that follows from Host.next(). The
 * tests then tap cells of the colour and item lists, press menu items or replay activity results.
 * They check the images, backgrounds, started intents and result codes the screen leaves. m0_2.o
 * carries the picture in and is read back after preview and save, while resultBitmap and
 * isSubactive are static and are reset before every test so no earlier test leaks its state.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.click;
import static host.Host.picture;
import static host.Host.shown;
import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.adapter.ColorAdapter2;
import catalogue.CatalogueHost;
import host.Host;

/** Art, opened by the editor's tool 26 with portrait.png (grey ground, red person). */
@RunWith(RobolectricTestRunner.class)
public class ArtActivityTest {

    /** The editor's openToolActivity(26) with the picture on its canvas, as the user's tap does. */
    static ArtActivity open(Bitmap picture) throws Exception {
        // The picture goes into m0_2.o before the editor is built, because the intent below
        // carries no picture of its own.
        m0_2.o = picture;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The tool is opened only once the editor's view reports a current bitmap.
        until(() -> editor.photoEditorView.getCurrentBitmap() != null);
        editor.openToolActivity(26);
        ArtActivity art = (ArtActivity) Host.next();
        // The condition accepts either a shown main image or any toast, so open returns on both
        // the cut-out path and the no-person path.
        until(() -> shown(art.mainImage) != null || ShadowToast.getTextOfLatestToast() != null);
        return art;
    }

    /**
     * Runs before every test. It marks the user as unsubscribed so the pro and ad cells take their
     * unpaid paths, and it clears the static erase result a previous test may have set.
     */
    @Before
    public void unpaid() throws Exception {
        CatalogueHost.start();
        Constants.isSubactive = false;
        ArtActivity.resultBitmap = null;
    }

    @Test
    public void openingShowsThePersonCutOutOfTheEditorPicture() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        Bitmap person = shown(art.mainImage);
        // 240 is the width of portrait.png, so the cut-out keeps the picture's size. Pixel 5,5 is
        // plain ground and must come out fully transparent.
        assertEquals(240, person.getWidth());
        assertEquals(0, Color.alpha(person.getPixel(5, 5)));
        // Masking with 0xf0f0f0 keeps only the top four bits of each channel, so small rounding
        // still matches the person's red. For example, 0xcc & 0xf0 gives 0xc0.
        assertEquals(Color.rgb(0xcc, 0x5e, 0x48) & 0xf0f0f0, person.getPixel(120, 110) & 0xf0f0f0);
        // The art screen's own intent carries OPEN_MIRROR, although the editor was started with
        // OPEN_PAINT.
        assertEquals(Constants.OPEN_MIRROR, art.getIntent().getStringExtra(Constants.OPEN));
    }

    @Test
    public void noPersonShowsTheToastAndLeavesTheImageEmpty() throws Exception {
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        ArtActivity art = open(plain);
        // A plain grey picture holds no person, so the screen answers with the not-detected toast
        // and the main image gets no drawable.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(art.getString(R.string.txt_not_detect_human), ShadowToast.getTextOfLatestToast());
        assertNull(art.mainImage.getDrawable());
    }

    @Test
    public void aColourTintsTheArtAndTheSquareAndTheFirstCellSwapsThePalettes() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        RecyclerView colours = art.colorList;
        click(colours, 2);
        // Cell 2's stroke and fill colours are read from the adapter after the tap. At this point
        // the square shows the fill and the art behind gets a colour filter.
        int ring = ((ColorAdapter2) colours.getAdapter()).strokeColors.get(2).value;
        int fill = ((ColorAdapter2) colours.getAdapter()).fillColors.get(2).value;
        assertEquals(fill, ((ColorDrawable) art.squareLayout.getBackground()).getColor());
        assertNotNull(art.backImage.getColorFilter());
        // Cell 0 swaps the two palettes, so tapping cell 2 again yields the ring colour as fill
        // and sets selectedMode to 1.
        click(colours, 0);
        click(art.colorList, 2);
        // Swapped: the ring colour now fills the square.
        assertEquals(ring, ((ColorDrawable) art.squareLayout.getBackground()).getColor());
        assertEquals(1, art.selectedMode);
    }

    @Test
    public void anArtItemLoadsItsMaskBehindAndItsImageInFront() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        // Both layers of item 1 load in the background, so the test waits until each view shows a
        // bitmap.
        click(art.bgList, 1);
        until(() -> shown(art.backImage) != null && shown(art.frontImage) != null);
        assertNotNull(shown(art.backImage));
        assertNotNull(shown(art.frontImage));
        // Different pixels at 32,32 show that the mask and the front image are two distinct
        // pictures.
        assertNotEquals(shown(art.backImage).getPixel(32, 32), shown(art.frontImage).getPixel(32, 32));
    }

    @Test
    public void theEraserCellErasesThePictureAndItsResultReplacesThePerson() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        Bitmap before = shown(art.mainImage);
        // Item cell 0 starts EraseActivity for request 1024 with OPEN_PORTRAIT and hands it the
        // same source bitmap object.
        click(art.bgList, 0);
        ShadowActivity.IntentForResult started = shadowOf(art).peekNextStartedActivityForResult();
        assertEquals(1024, started.requestCode);
        assertEquals(Constants.OPEN_PORTRAIT, started.intent.getStringExtra(Constants.OPEN));
        assertSame(ArtActivity.sourceBitmap, EraseActivity.originalBitmap);
        EraseActivity erase = (EraseActivity) Host.next();
        until(() -> erase.editor != null);
        // Saving in the eraser sets RESULT_OK. That result is then fed back to the art screen by
        // hand through receiveResult.
        shadowOf(erase).clickMenuItem(R.id.mSave);
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        shadowOf(art).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNotNull(ArtActivity.resultBitmap);
        // The erased picture lands in the static resultBitmap, and that very object replaces the
        // person shown. The source bitmap is still unrecycled afterwards.
        assertSame(ArtActivity.resultBitmap, shown(art.mainImage));
        assertNotSame(before, shown(art.mainImage));
        assertFalse(ArtActivity.sourceBitmap.isRecycled());
    }

    @Test
    public void proItemsOpenProAndAdItemsLoadOnceTheAdIsOver() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        // With isSubactive false, cell 4 starts ProActivity and leaves the front image empty.
        click(art.bgList, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(art).getNextStartedActivity().getComponent().getClassName());
        assertNull(shown(art.frontImage));
        // Cell 7 first shows adDialog, and only the dialog's watch button makes the item load.
        click(art.bgList, 7);
        assertTrue(art.adDialog.isShowing());
        art.adDialog.findViewById(R.id.iWatch).performClick();
        until(() -> shown(art.frontImage) != null);
        assertNotNull(shown(art.frontImage));
        // No ad was shown, so the next ad item asks again.
        assertFalse(art.adShown);
    }

    @Test
    public void thePreviewHandsTheSquareToTheAvatarScreen() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        // After the preview tap, m0_2.o holds a square bitmap as wide as squareLayout, and
        // AvatarActivity is started for request 900.
        art.findViewById(R.id.ivPreview).performClick();
        ShadowActivity.IntentForResult started = shadowOf(art).getNextStartedActivityForResult();
        assertEquals(AvatarActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(900, started.requestCode);
        assertEquals(art.squareLayout.getWidth(), m0_2.o.getWidth());
        assertEquals(m0_2.o.getWidth(), m0_2.o.getHeight());
    }

    @Test
    public void saveHandsTheSquareBackToTheEditorAndBackLeavesWithout() throws Exception {
        ArtActivity art = open(picture("portrait.png"));
        // Colour cell 3 fills the square before saving, so corner pixel 1,1 of the saved bitmap is
        // exactly that fill.
        click(art.colorList, 3);
        shadowOf(art).clickMenuItem(R.id.mSave);
        assertEquals(Activity.RESULT_OK, shadowOf(art).getResultCode());
        // The "done" extra comes back in the result, and unlike the backdrop screen's save, no
        // further activity is started.
        assertEquals("done", shadowOf(art).getResultIntent().getStringExtra("done"));
        assertTrue(art.isFinishing());
        assertNull(shadowOf(art).getNextStartedActivity());
        int fill = ((ColorAdapter2) art.colorList.getAdapter()).fillColors.get(3).value;
        assertEquals(fill, m0_2.o.getPixel(1, 1));
        // The person lies over the square's colour.
        int head = m0_2.o.getPixel(m0_2.o.getWidth() / 2, 110);
        // Red above 150 and green below 120 at head height means the person is drawn over the fill
        // colour.
        assertTrue(Color.red(head) > 150 && Color.green(head) < 120);

        ArtActivity other = open(picture("portrait.png"));
        // A second screen opened the same way leaves through the home button with RESULT_CANCELED.
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
