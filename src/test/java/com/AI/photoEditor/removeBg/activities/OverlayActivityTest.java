/*
 * Robolectric tests for the Blend screen, opened from Home's BLEND tool with portrait.png. Each
 * test uses open() to get the OverlayActivity. Results are read from effectView's bitmap, from the
 * static field m0_2.o after save, and from the GPUImage filter attached to effectProcessor.
 * blended() runs one action and then waits until effectView shows a new rendered bitmap. It then
 * checks that the texture in effectBitmap is the two-input filter's second input. cell() scrolls
 * styleList so a row is bound before it is clicked. In that list, cell 0 picks a texture from the
 * gallery, cells 1 and up are textures, cell 4 is gated behind Pro and cell 7 behind an ad.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.filterOf;
import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;
import java.io.FileInputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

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
public class OverlayActivityTest {

    /** Home's Blend tool with a picked portrait picture. */
    static OverlayActivity open() throws Exception {
        CatalogueHost.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tool is set directly on the field before openSelectedTool, which opens whichever
        // tool is selected.
        home.selectedTool = HomeTools.BLEND;
        home.openSelectedTool(Host.picture("portrait.png"));
        OverlayActivity overlay = (OverlayActivity) Host.next();
        Host.idle(50);
        return overlay;
    }

    static View cell(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and idled first.
        list.scrollToPosition(position);
        Host.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the action and the looper until GPUImage's render of the layers, blended with the texture, shows. */
    static void blended(OverlayActivity overlay, Runnable action) throws Exception {
        // The bitmap shown before the action is kept so the wait below can tell when a new one
        // appears.
        Bitmap before = effect(overlay);
        action.run();
        // The wait needs a bitmap that differs from the earlier one and is not the raw texture
        // either, so it ends only once the GPU render is shown.
        until(() -> effect(overlay) != before && effect(overlay) != overlay.effectBitmap);
        assertSame(overlay.effectBitmap, ((GPUImageTwoInputFilter) filterOf(overlay.effectProcessor)).getBitmap());
    }

    /** The texture as initBitmaps lays it on the picture: scaled to cover it and centred. */
    static int centreOf(Bitmap texture) {
        // Scaling to cover and centring keeps the texture's centre on the picture's centre. For
        // the 240×320 portrait, the tests therefore compare this pixel with (120, 160) of the
        // effect.
        return texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2);
    }

    static Bitmap effect(OverlayActivity overlay) {
        // Throws ClassCastException unless effectView holds a BitmapDrawable.
        return ((BitmapDrawable) overlay.effectView.getDrawable()).getBitmap();
    }

    @Test
    public void opensWithTheTextureLaidOnThePicture() throws Exception {
        OverlayActivity overlay = open();
        Bitmap picture = m0_2.o;
        // originalView shows the m0_2.o object itself.
        assertSame(picture, ((BitmapDrawable) overlay.originalView.getDrawable()).getBitmap());
        assertEquals(overlay.scaledSource.getWidth(), overlay.layerLayout.getWidth());
        assertEquals(overlay.scaledSource.getHeight(), overlay.layerLayout.getHeight());
        // The layout keeps the 240:320 shape. The tolerance of 320 allows the width to be off by
        // one pixel.
        assertEquals(overlay.layerLayout.getWidth() * 320f, overlay.layerLayout.getHeight() * 240f, 320);
        Bitmap analog = BitmapFactory.decodeResource(overlay.getResources(), R.drawable.analog1);
        // The effect bitmap keeps the full picture width, not the width of the scaled layout.
        assertEquals(picture.getWidth(), effect(overlay).getWidth());
        // The screen opens with the analog1 texture already laid on the picture.
        assertEquals(centreOf(analog), effect(overlay).getPixel(120, 160));
        // The effect's image alpha follows the opacity bar's progress value directly.
        assertEquals(overlay.opacitySeekBar.getProgress(), overlay.effectView.getImageAlpha());
        assertEquals(249, overlay.styleList.getAdapter().getItemCount());
        // Cell 0 is the gallery picker and carries the eNone view.
        assertTrue(cell(overlay.styleList, 0).findViewById(R.id.eNone).isShown());
    }

    @Test
    public void aTextureCellRebuildsTheLayersFromItsPictureThenBlends() throws Exception {
        OverlayActivity overlay = open();
        blended(overlay, () -> cell(overlay.styleList, 1).performClick());
        // Cell 1's texture is read from the catalogue's ov/1.png.
        Bitmap texture = BitmapFactory.decodeStream(new FileInputStream("stubs/catalogue/images/ov/1.png"));
        assertEquals(centreOf(texture), overlay.effectBitmap.getPixel(120, 160));
        // blendBitmap holds the same pixels that effectView shows.
        assertTrue(overlay.blendBitmap.sameAs(effect(overlay)));
        assertEquals(View.GONE, overlay.findViewById(R.id.ivGone).getVisibility());
    }

    @Test
    public void thePickerCellTakesTheTextureFromTheGallery() throws Exception {
        OverlayActivity overlay = open();
        cell(overlay.styleList, 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(overlay).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick is requested with code 20.
        assertEquals(20, pick.requestCode);

        // a picture that can't be read changes nothing and says so
        shadowOf(overlay).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("src/test/pictures/missing.png").getAbsoluteFile())));
        // The missing file leaves the layers as they were and only shows the error toast.
        assertEquals(overlay.getString(R.string.Something_went_wrong), ShadowToast.getTextOfLatestToast());

        Bitmap sea = Host.picture("sea.png");
        // The same pick intent is answered again, this time with a readable picture, and the test
        // waits for its blend.
        blended(overlay, () -> shadowOf(overlay).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/test/pictures/sea.png").getAbsoluteFile()))));
        assertEquals(centreOf(sea), overlay.effectBitmap.getPixel(120, 160));
    }

    @Test
    public void aBlendTabBlendsTheTextureAndSaveHandsItOn() throws Exception {
        OverlayActivity overlay = open();
        blended(overlay, () -> overlay.effectTabs.getTabAt(2).select());
        // Tab index 2 sets selectedEffect to 3 and installs effectTwelve on the processor.
        assertEquals(3, overlay.selectedEffect);
        assertSame(overlay.effectTwelve, filterOf(overlay.effectProcessor));
        // After this blend the shown pixels match sourceBitmap.
        assertTrue(overlay.sourceBitmap.sameAs(effect(overlay)));
        shadowOf(overlay).clickMenuItem(R.id.mSave);
        // Saving flattens the layout into m0_2.o and starts EditorActivity, because this screen
        // was opened from Home.
        assertEquals(overlay.layerLayout.getWidth(), m0_2.o.getWidth());
        assertEquals(EditorActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTextureTabScrollsTheListToItsSection() throws Exception {
        OverlayActivity overlay = open();
        overlay.titleTabs.getTabAt(3).select();
        Host.idle(10);
        // Selecting title tab 3 scrolls the list so that its first visible row is tabOffsets[3].
        assertEquals(overlay.tabOffsets[3], ((LinearLayoutManager) overlay.styleList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void theOpacityBarFadesTheTexture() throws Exception {
        OverlayActivity overlay = open();
        overlay.opacitySeekBar.setProgress(0);
        // At opacity 0 the texture adds nothing: the layout as drawn matches the scaled picture at
        // the top centre.
        assertEquals(0, overlay.effectView.getImageAlpha());
        Bitmap drawn = Bitmap.createBitmap(overlay.layerLayout.getWidth(), overlay.layerLayout.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.layerLayout.draw(new Canvas(drawn));
        Bitmap scaled = overlay.scaledSource;
        assertEquals(scaled.getPixel(scaled.getWidth() / 2, 20), drawn.getPixel(scaled.getWidth() / 2, 20));
        overlay.opacitySeekBar.setProgress(120);
        // At 120 the alpha is 120, so progress is used as alpha without any conversion.
        assertEquals(120, overlay.effectView.getImageAlpha());
    }

    @Test
    public void theAdjustIconOpensTheBlendPanelAndCloseGoesBack() throws Exception {
        OverlayActivity overlay = open();
        View adjust = cell(overlay.styleList, 1).findViewById(R.id.iAdjust);
        // Cell 1 shows its adjust icon straight after opening, without being clicked.
        assertTrue(adjust.isShown());
        adjust.performClick();
        assertTrue(overlay.findViewById(R.id.oSet).isShown());
        // The blend panel replaces the texture list; ivClose swaps them back.
        assertEquals(View.GONE, overlay.findViewById(R.id.iOverlay).getVisibility());
        overlay.findViewById(R.id.ivClose).performClick();
        assertTrue(overlay.findViewById(R.id.iOverlay).isShown());
        assertEquals(View.GONE, overlay.findViewById(R.id.oSet).getVisibility());
    }

    @Test
    public void compareHidesTheTextureWhilePressed() throws Exception {
        OverlayActivity overlay = open();
        View compare = overlay.findViewById(R.id.ivCompare);
        long t = SystemClock.uptimeMillis();
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Pressing hides the texture with INVISIBLE, which keeps its layout space, and releasing
        // shows it again.
        assertEquals(View.INVISIBLE, overlay.effectView.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, overlay.effectView.getVisibility());
    }

    @Test
    public void saveFromHomeOpensTheEditorWithTheLayers() throws Exception {
        OverlayActivity overlay = open();
        shadowOf(overlay).clickMenuItem(R.id.mSave);
        Bitmap saved = m0_2.o;
        // The saved bitmap has the layout's size, and its centre pixel matches the layout drawn
        // directly to a canvas.
        assertEquals(overlay.layerLayout.getWidth(), saved.getWidth());
        assertEquals(overlay.layerLayout.getHeight(), saved.getHeight());
        int x = saved.getWidth() / 2, y = saved.getHeight() / 2;
        Bitmap drawn = Bitmap.createBitmap(saved.getWidth(), saved.getHeight(), Bitmap.Config.ARGB_8888);
        overlay.layerLayout.draw(new Canvas(drawn));
        assertEquals(drawn.getPixel(x, y), saved.getPixel(x, y));
        assertEquals(Activity.RESULT_OK, shadowOf(overlay).getResultCode());
        assertTrue(overlay.isFinishing());
        // Opened from Home, save both sets RESULT_OK and starts the editor with the "done" extra.
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("done", editor.getStringExtra("done"));
    }

    @Test
    public void proCellsOpenTheProScreenAndAdCellsAskForAnAd() throws Exception {
        OverlayActivity overlay = open();
        cell(overlay.styleList, 4).performClick();
        // Cell 4 starts ProActivity without loading a texture.
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        cell(overlay.styleList, 7).performClick();
        // Cell 7 shows the reward dialog first.
        assertTrue(overlay.rewardDialog.isShowing());
        // no ad can load here, so the failed-ad path loads the texture all the same
        blended(overlay, () -> overlay.rewardDialog.findViewById(R.id.iWatch).performClick());
        // Cell 7's texture is read from ov/7.png.
        Bitmap texture = BitmapFactory.decodeStream(new FileInputStream("stubs/catalogue/images/ov/7.png"));
        assertEquals(centreOf(texture), overlay.effectBitmap.getPixel(120, 160));
    }
}
