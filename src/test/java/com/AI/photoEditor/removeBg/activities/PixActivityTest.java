/*
 * Tests the Pix tool as the editor opens it on portrait.png, checking the cover photo, shape
 * cells, a gallery pick, colour tinting, the saved result, and the pro and ad cells. open clears
 * m0_2.o and builds the editor with a "done" extra. It then sets the picture, opens tool 22 and
 * takes the started activity from Host.next. Shapes appear asynchronously, so the tests poll
 * through waitFor and waitForShape. waitForShape compares the preview bitmap with a catalogue file
 * on a sampled grid of pixels.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.adapter.ColorItem;

import com.AI.photoEditor.removeBg.R;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PixActivityTest {

    /** The editor's Pix tool (openToolActivity 22) on a portrait picture. */
    static PixActivity open() throws Exception {
        CatalogueHost.start();
        // Cleared first so that a bitmap left by an earlier test cannot satisfy the assertSame in
        // opensWithThePhotoUnderTheFirstShape.
        m0_2.o = null;
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, new Intent().putExtra("done", "done")).setup().get();
        editor.photoEditorView.setImageSource(Host.picture("portrait.png"));
        editor.openToolActivity(22);
        // If tool 22 started any other screen, this cast would throw ClassCastException.
        PixActivity pix = (PixActivity) Host.next();
        Host.idle(50);
        return pix;
    }

    static View cell(RecyclerView list, int position) {
        // Scrolling and then idling makes the holder exist. Without it
        // findViewHolderForAdapterPosition returns null and reading itemView throws a
        // NullPointerException.
        list.scrollToPosition(position);
        Host.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Bitmap shape(PixActivity pix) {
        // Gives null while the preview has no drawable yet, which is the case the waits poll
        // through. A drawable of another type would fail the cast.
        BitmapDrawable drawable = (BitmapDrawable) pix.previewImage.getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /** Waits until the shape layer shows the given file's picture. */
    static void waitForShape(PixActivity pix, String file) throws Exception {
        // The path is relative to the working directory, and the file is decoded once, before
        // polling starts.
        Bitmap wanted = BitmapFactory.decodeStream(new FileInputStream(file));
        waitFor(() -> same(shape(pix), wanted));
    }

    static boolean same(Bitmap a, Bitmap b) {
        // Only a may be null, meaning the shape has not loaded yet, and then the result is false.
        // A null b would throw here.
        if (a == null || a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) {
            return false;
        }
        // Only every seventh pixel in each direction is compared. A 100 by 100 bitmap is checked
        // at x and y values 0, 7, through 98, which is 15 by 15, or 225 pixels.
        for (int y = 0; y < a.getHeight(); y += 7) {
            for (int x = 0; x < a.getWidth(); x += 7) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Each round calls Host.idle(20) and sleeps 20 ms, for at most 200 rounds, about 4 s of
        // wall time. The final assert checks the condition once more, so a timeout fails the test
        // here.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.idle(20);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensWithThePhotoUnderTheFirstShape() throws Exception {
        PixActivity pix = open();
        assertSame(m0_2.o, ((BitmapDrawable) pix.coverView.getDrawable()).getBitmap());
        // The style list holds 20 cells, and a shape appears without any tap.
        assertEquals(20, pix.styleList.getAdapter().getItemCount());
        waitFor(() -> shape(pix) != null);
        // The layout that is saved must be square.
        assertEquals(pix.saveLayout.getWidth(), pix.saveLayout.getHeight());
    }

    @Test
    public void aShapeCellPutsItsShapeOverThePhoto() throws Exception {
        PixActivity pix = open();
        cell(pix.styleList, 3).performClick();
        waitForShape(pix, "stubs/catalogue/images/px/3.png");
        // After shape 3 loads, the ivGone view is hidden.
        assertEquals(View.GONE, pix.findViewById(R.id.ivGone).getVisibility());
    }

    @Test
    public void thePickerCellPutsAGalleryPictureInTheShapeLayer() throws Exception {
        PixActivity pix = open();
        // Cell 0 starts a pick with request code 20. The test then idles and delivers sea.png, and
        // the shape layer reads back 320 by 240.
        cell(pix.styleList, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(pix).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(20, pick.requestCode);
        Host.idle(500);
        shadowOf(pix).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile())));
        assertEquals(320, shape(pix).getWidth());
        assertEquals(240, shape(pix).getHeight());

        // a picture that can't be read leaves the layer and says so
        shadowOf(pix).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/test/pictures/missing.png").getAbsoluteFile())));
        assertEquals(320, shape(pix).getWidth());
        assertEquals(pix.getString(R.string.Something_went_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColourTintsTheShape() throws Exception {
        PixActivity pix = open();
        cell(pix.styleList, 3).performClick();
        waitForShape(pix, "stubs/catalogue/images/px/3.png");
        RecyclerView colours = pix.findViewById(R.id.rvColor);
        cell(colours, 3).performClick();
        // The expected colour comes from the fourth entry of the colour adapter.
        int colour = ((ColorItem) ((ColorAdapter) colours.getAdapter()).colors.get(3)).color;
        Bitmap drawn = Bitmap.createBitmap(pix.previewImage.getWidth(), pix.previewImage.getHeight(), Bitmap.Config.ARGB_8888);
        pix.previewImage.draw(new Canvas(drawn));
        int opaque = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            int p = drawn.getPixel(x, drawn.getHeight() / 2);
            if (Color.alpha(p) == 255) {
                // ORing in 0xff000000 forces alpha to 255, so a colour stored without alpha still
                // matches a fully opaque pixel. Semi-transparent edge pixels on the middle row are
                // skipped.
                assertEquals(colour | 0xff000000, p);
                opaque++;
            }
        }
        // Guards against a middle row that crosses no opaque shape pixel, which would make the
        // loop above check nothing.
        assertTrue(opaque > 0);
    }

    @Test
    public void saveHandsBackThePhotoWithItsShape() throws Exception {
        PixActivity pix = open();
        cell(pix.styleList, 3).performClick();
        waitForShape(pix, "stubs/catalogue/images/px/3.png");
        shadowOf(pix).clickMenuItem(R.id.mSave);
        waitFor(pix::isFinishing);
        // m0_2.o is read after the screen finishes. It must match saveLayout's width and, on the
        // sampled grid, a fresh drawing of saveLayout.
        Bitmap saved = m0_2.o;
        assertEquals(pix.saveLayout.getWidth(), saved.getWidth());
        Bitmap drawn = Bitmap.createBitmap(saved.getWidth(), saved.getHeight(), Bitmap.Config.ARGB_8888);
        pix.saveLayout.draw(new Canvas(drawn));
        assertTrue(same(drawn, saved));
        assertEquals(Activity.RESULT_OK, shadowOf(pix).getResultCode());
        assertEquals("done", shadowOf(pix).getResultIntent().getStringExtra("done"));
    }

    @Test
    public void proCellsOpenTheProScreenAndAdCellsAskForAnAd() throws Exception {
        PixActivity pix = open();
        // Cell 4 should start ProActivity, which is read from the application's started
        // activities. Cell 7 should open the ad dialog instead.
        cell(pix.styleList, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        cell(pix.styleList, 7).performClick();
        assertTrue(pix.adDialog.isShowing());
        // no ad can load here, so the failed-ad path loads the shape all the same
        pix.adDialog.findViewById(R.id.iWatch).performClick();
        waitForShape(pix, "stubs/catalogue/images/px/7.png");
    }
}
