/*
 * Exercises CollageActivity under Robolectric with three 200x200 pictures, written to the cache
 * before each test. Each picture is one colour with a yellow top-right square. open starts the
 * activity with their paths, then waits through loaded and waitFor until the grid view shows all
 * three colours. The tests tap entries of the tool, option, layer, ratio and background lists
 * through tap, send raw touches to the grid view, and judge results by sampling createBitmap
 * through px, cells, grid and at. Results from the picker, editor and cropper are fed back with
 * receiveResult; started activities and dialogs are read from Robolectric's shadows.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.collage.CollageGridView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {
    /**
     * Fill colours of the three pictures, in path order; loaded expects each of them to appear
     * once.
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    ArrayList<String> paths = new ArrayList<>();

    @Before
    public void pictures() throws Exception {
        // Runs before every test. The background tests later read catalogue image files under
        // stubs/catalogue/images.
        Host.grantPermissions();
        CatalogueHost.start();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in");
        dir.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) {
            paths.add(picture(new File(dir, "p" + i + ".png"), COLOURS[i], Color.YELLOW).getAbsolutePath());
        }
    }

    /** A 200x200 picture in one colour with its top right corner in another. */
    static File picture(File file, int colour, int corner) throws Exception {
        // The corner square spans x 150 to 200 and y 0 to 50, the last quarter across and the
        // first quarter down. A cell sample at (0.9, 0.1) therefore falls inside it.
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        Paint p = new Paint();
        p.setColor(corner);
        new Canvas(b).drawRect(150, 0, 200, 50, p);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Up to 300 rounds of Host.idle(50) plus a real 20 ms sleep. Once the rounds run out, the
     * final assert fails, so a condition that never holds costs about six seconds of sleep.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Host.idle(50);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth first, in child order: returns the view itself, or the first descendant with a click
     * listener. Returns null when none has one, which makes tap throw.
     */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    static void tap(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        Host.idle(100);
        // Scrolling first gives a far position a bound holder. Without it,
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(position);
        Host.idle(100);
        clickable(rv.findViewHolderForAdapterPosition(position).itemView).performClick();
        Host.idle(100);
    }

    static void touch(View v, int action, float x, float y) {
        // Each call sends one event whose down time equals its event time. A DOWN then an UP at
        // the same point is therefore a tap with no movement.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    CollageActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths).putExtra(Constants.OPEN, Constants.OPEN_COLLAGE);
        // The paths go in under KEY_DATA_RESULT with the collage open mode; loaded then polls
        // until the cells are filled.
        CollageActivity a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        Host.idle(1200);
        return loaded(a);
    }

    // Glide hands the pictures over in the order they finish loading, so any picture may land in any cell.
    static CollageActivity loaded(CollageActivity a) throws Exception {
        // The sorted values are Color.BLUE, Color.GREEN and Color.RED. The check passes only once
        // every cell shows a different picture, in whatever order they came. A width of 0 means
        // the view is not laid out yet.
        waitFor(() -> a.collageView.getWidth() > 0 && cells(a.collageView).equals("[-16776961, -16711936, -65536]"));
        return a;
    }

    /** The colours at the centres of the default layout's three cells (two on top, one below), sorted. */
    static String cells(CollageGridView v) {
        // Samples (0.2, 0.25), (0.6, 0.25) and (0.4, 0.75) of the rendered bitmap. Sorting removes
        // any dependence on which picture landed in which cell.
        int[] c = {px(v, 0.2f, 0.25f), px(v, 0.6f, 0.25f), px(v, 0.4f, 0.75f)};
        java.util.Arrays.sort(c);
        return java.util.Arrays.toString(c);
    }

    /** The colours on a 4x4 grid of points, which tells layouts apart whatever the view's size. */
    static String grid(CollageGridView v) {
        StringBuilder s = new StringBuilder();
        // Sixteen samples at 0.125, 0.375, 0.625 and 0.875 on each axis, written as hex and space
        // separated. Two layouts compare unequal when any sample's colour differs.
        for (float y = 0.125f; y < 1; y += 0.25f) {
            for (float x = 0.125f; x < 1; x += 0.25f) {
                s.append(Integer.toHexString(px(v, x, y))).append(' ');
            }
        }
        return s.toString();
    }

    static int px(CollageGridView v, float fx, float fy) {
        // Renders a fresh bitmap on every call, so each sample reflects the current state.
        // Fractions are scaled to that bitmap and truncated: 0.6 of 300 gives x 180.
        Bitmap b = v.createBitmap();
        return b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight()));
    }

    @Test
    public void homeOpensTheCollageWithOnePictureInEachCell() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.rvSlider);
        // Measure and layout are called by hand so that position 0 has a view to click.
        cards.measure(0, 0);
        cards.layout(0, 0, 320, 480);
        cards.getLayoutManager().findViewByPosition(0).performClick();
        Host.idle(100);
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(9, pick.intent.getIntExtra("selector_max_image_number", 0));
        // one picture is not a collage
        ArrayList<String> one = new ArrayList<>(paths.subList(0, 1));
        // Clearing first means the peek sees only what the one-picture result started, and that
        // must be nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", one));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        // Three pictures start CollageActivity, which Host.next returns; loaded then waits for all
        // three colours.
        CollageActivity a = loaded((CollageActivity) Host.next());
    }

    @Test
    public void aTappedLayoutIsAppliedAndBackRestoresTheOldOne() throws Exception {
        CollageActivity a = open();
        // Tool 0 opens the layout context with the layer list. Option 1 swaps that list for the
        // padding controls, and option 0 brings it back before layer 3 is tapped.
        tap(a, R.id.rvTools, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ctxLayout).getVisibility());
        assertEquals(View.VISIBLE, a.layerRecycler.getVisibility());
        String before = grid(a.collageView);
        tap(a, R.id.rvOptions, 1);
        assertEquals(View.VISIBLE, a.paddingLayout.getVisibility());
        assertEquals(View.GONE, a.layerRecycler.getVisibility());
        tap(a, R.id.rvOptions, 0);
        tap(a, R.id.rvLayer, 3);
        String strips = grid(a.collageView);
        assertNotEquals(before, strips);
        // the last layouts lean their first line
        tap(a, R.id.rvLayer, a.layerRecycler.getAdapter().getItemCount() - 1);
        assertNotEquals(strips, grid(a.collageView));
        // Back must restore the layout from before the panel opened and return to the main tool
        // strip.
        a.onBackPressed();
        Host.idle(200);
        assertEquals(before, grid(a.collageView));
        assertEquals(View.VISIBLE, a.toolsRecycler.getVisibility());
    }

    @Test
    public void borderAndCornerSlidersOpenGapsShowingTheBackground() throws Exception {
        CollageActivity a = open();
        // Tool 1 shows the padding panel. At border 40, the point x 20, y width/4 falls into the
        // gap and loses the cell colour, while x 60 keeps it. The label shows the progress
        // followed by " %".
        tap(a, R.id.rvTools, 1);
        assertEquals(View.VISIBLE, a.paddingLayout.getVisibility());
        int w = a.collageView.getWidth();
        Bitmap b = a.collageView.createBitmap();
        int c = b.getPixel(20, w / 4);
        assertTrue(c == Color.RED || c == Color.GREEN || c == Color.BLUE);
        a.borderSeekBar.setProgress(40);
        b = a.collageView.createBitmap();
        assertNotEquals(c, b.getPixel(20, w / 4));
        assertEquals(c, b.getPixel(60, w / 4));
        assertEquals("40 %", ((android.widget.TextView) a.findViewById(R.id.tvValue)).getText().toString());
        // At radius 200 the rounded corner no longer covers (44, 44) near the top left, so that
        // pixel changes.
        a.radiusSeekBar.setProgress(200);
        assertNotEquals(c, a.collageView.createBitmap().getPixel(44, 44));
    }

    @Test
    public void aRatioResizesTheCollageAndSaveKeepsIt() throws Exception {
        CollageActivity a = open();
        tap(a, R.id.rvTools, 2);
        assertEquals(View.VISIBLE, a.ratioRecycler.getVisibility());
        // Ratio entry 8 gives 16:9, within 0.02. The ratio must survive a save and a back press,
        // and loaded confirms the pictures still fill their cells.
        tap(a, R.id.rvRatio, 8);
        Host.idle(300);
        assertEquals(16f / 9f, (float) a.collageView.getWidth() / a.collageView.getHeight(), 0.02f);
        shadowOf(a).clickMenuItem(R.id.mSave);
        Host.idle(300);
        a.onBackPressed();
        Host.idle(300);
        assertEquals(16f / 9f, (float) a.collageView.getWidth() / a.collageView.getHeight(), 0.02f);
        loaded(a);
    }

    /** A picked file that has gone away: the screen says so and goes on. */
    static void missing(Activity a, ShadowActivity.IntentForResult pick) {
        // The uri names a cache file that was never created.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new File(a.getCacheDir(), "gone.png"))));
        assertEquals(a.getString(R.string.Something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static int centre(File png) throws Exception {
        // Decodes a catalogue image from disk and samples it half way across and a quarter down,
        // the same spot gap reads from the grid.
        byte[] bytes = java.nio.file.Files.readAllBytes(png.toPath());
        Bitmap b = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 4);
    }

    static boolean near(int a, int b) {
        // Adds the absolute red, green and blue differences and accepts a total under 40, ignoring
        // alpha. The blurred backdrop only comes close to its source colour.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 40;
    }

    // The gap between the two top cells shows the background; it starts bare.
    static int gap(CollageActivity a) {
        return px(a.collageView, 0.5f, 0.25f);
    }

    @Test
    public void backgroundsComeFromColoursGradientsBackdropsAndPatterns() throws Exception {
        CollageActivity a = open();
        // Before any background is chosen, the gap pixel is 0, fully transparent.
        assertEquals(0, gap(a));
        tap(a, R.id.rvTools, 3);
        assertEquals(View.VISIBLE, a.bgLayout.getVisibility());
        // Choosing slot 0 hides the slot list and shows its background list, and colour 3 must
        // come out opaque. ivClose returns to the slot list.
        tap(a, R.id.rvMosaic, 0);
        assertEquals(View.GONE, a.mosaicRecycler.getVisibility());
        tap(a, R.id.rvBgList, 3);
        int colour = gap(a);
        assertEquals(255, Color.alpha(colour));
        a.findViewById(R.id.ivClose).performClick();
        assertEquals(View.VISIBLE, a.mosaicRecycler.getVisibility());
        // gradient: the picture stretched over the view
        tap(a, R.id.rvMosaic, 1);
        tap(a, R.id.rvBgList, 0);
        // Gradient, backdrop and pattern appear only after their images load, so each is polled.
        // The gradient must match the file's own sample exactly; the backdrop only needs to be
        // near.
        waitFor(() -> gap(a) != colour);
        assertEquals(centre(new File("stubs/catalogue/images/dg/0")), gap(a));
        // backdrop: the picture blurred
        a.findViewById(R.id.ivClose).performClick();
        tap(a, R.id.rvMosaic, 2);
        tap(a, R.id.rvBgList, 1);
        int backdrop = centre(new File("stubs/catalogue/images/bd/1"));
        waitFor(() -> near(gap(a), backdrop));
        // pattern: the tile repeated
        a.findViewById(R.id.ivClose).performClick();
        tap(a, R.id.rvMosaic, 3);
        tap(a, R.id.rvBgList, 1);
        int tile = centre(new File("stubs/catalogue/images/mo/3_1"));
        waitFor(() -> gap(a) == tile);
        // The pattern must be set as a BitmapDrawable background that repeats along x.
        assertEquals(android.graphics.Shader.TileMode.REPEAT, ((android.graphics.drawable.BitmapDrawable) a.collageView.getBackground()).getTileModeX());
    }

    @Test
    public void proItemsOpenTheProScreenAndAdItemsOpenAfterTheAd() throws Exception {
        CollageActivity a = open();
        tap(a, R.id.rvTools, 3);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Slot 4 starts ProActivity; slot 7 instead shows a dialog whose iWatch button asks for
        // the ad.
        tap(a, R.id.rvMosaic, 4);
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(a, R.id.rvMosaic, 7);
        android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.iWatch).performClick();
        Host.idle(200);
        // no ad loads here; the failed ad still hands over the patterns of slot 7
        assertEquals(View.GONE, a.mosaicRecycler.getVisibility());
        assertEquals(8, a.bgRecycler.getAdapter().getItemCount());
    }

    @Test
    public void stickersAndTextGoOnTopOfTheCollage() throws Exception {
        CollageActivity a = open();
        Bitmap plain = a.collageView.createBitmap();
        // Tool 5 opens the stickers panel. Choosing category 0 hides the category wrapper; sticker
        // 0 is then added, which closes the panel and shows the add button. That button reopens
        // the panel, where the seek bar changes the current sticker's rendering.
        tap(a, R.id.rvTools, 5);
        assertEquals(View.VISIBLE, a.stickersPanel.getVisibility());
        tap(a, R.id.eStickers, 0);
        assertEquals(View.GONE, a.stickersWrapper.getVisibility());
        tap(a, R.id.rvSticker, 0);
        waitFor(() -> a.collageView.getStickers().size() == 1);
        assertEquals(View.VISIBLE, a.addStickerButton.getVisibility());
        assertEquals(View.GONE, a.stickersPanel.getVisibility());
        a.addStickerButton.performClick();
        assertEquals(View.VISIBLE, a.stickersPanel.getVisibility());
        Bitmap stuck = a.collageView.createBitmap();
        assertTrue(!plain.sameAs(stuck));
        assertTrue(a.stickerSeekBar.isShown());
        a.stickerSeekBar.setProgress(60);
        assertTrue(!stuck.sameAs(a.collageView.createBitmap()));
        // the delete handle on the sticker's top left corner
        float[] corner = a.collageView.getCurrentSticker().getCorners();
        // getCorners starts with the top-left x and y; a tap there must remove the sticker.
        touch(a.collageView, MotionEvent.ACTION_DOWN, corner[0], corner[1]);
        touch(a.collageView, MotionEvent.ACTION_UP, corner[0], corner[1]);
        assertEquals(0, a.collageView.getStickers().size());
        a.onBackPressed();
        // Tool 4 opens the text fragment that text fills in, producing one TextSticker.
        tap(a, R.id.rvTools, 4);
        text("Hello", a);
        assertEquals(1, a.collageView.getStickers().size());
        assertEquals("Hello", ((app.text.TextSticker) a.collageView.getStickers().get(0)).textSpec.text);
        // a double tap on the text opens it for editing; the edit replaces it
        for (int i = 0; i < 2; i++) {
            // Two taps at the view centre count as a double tap on the text.
            touch(a.collageView, MotionEvent.ACTION_DOWN, a.collageView.getWidth() / 2f, a.collageView.getHeight() / 2f);
            touch(a.collageView, MotionEvent.ACTION_UP, a.collageView.getWidth() / 2f, a.collageView.getHeight() / 2f);
        }
        Host.idle(100);
        text("Bye", a);
        assertEquals(1, a.collageView.getStickers().size());
        assertEquals("Bye", ((app.text.TextSticker) a.collageView.getStickers().get(0)).textSpec.text);
    }

    /** Types into the open text editor and taps Done. */
    static void text(String words, CollageActivity a) {
        Host.idle(100);
        // The fragment is found by its tag. Entry 4 of its options list, scrolled into view first
        // so its holder exists, is the one tapped as Done.
        app.textedit.TextFragment text = (app.textedit.TextFragment) a.getSupportFragmentManager().findFragmentByTag("TextFragment");
        text.textInput.setText(words);
        text.optionsList.scrollToPosition(4);
        Host.idle(100);
        text.optionsList.findViewHolderForAdapterPosition(4).itemView.performClick();
        Host.idle(100);
    }

    /** Taps the top left cell and returns its bounds. */
    static android.graphics.RectF select(CollageActivity a) {
        touch(a.collageView, MotionEvent.ACTION_DOWN, 40, 40);
        touch(a.collageView, MotionEvent.ACTION_UP, 40, 40);
        Host.idle(400);
        // The tap at (40, 40) must leave selectedPiece set, or reading its area throws.
        return a.collageView.selectedPiece.area.getAreaRect();
    }

    static int at(CollageActivity a, android.graphics.RectF r, float fx, float fy) {
        // Fractions of the cell rect are added to its left and top, then truncated: 0.9 of a cell
        // 150 wide starting at 0 samples x 135.
        return a.collageView.createBitmap().getPixel((int) (r.left + fx * r.width()), (int) (r.top + fy * r.height()));
    }

    @Test
    public void aSelectedPieceFlipsRotatesAndSwaps() throws Exception {
        CollageActivity a = open();
        select(a);
        // Selecting a piece swaps the main tool strip for the piece tools; back swaps them again.
        assertEquals(View.VISIBLE, a.toolIconsRecycler.getVisibility());
        assertEquals(View.GONE, a.toolsRecycler.getVisibility());
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.toolsRecycler.getVisibility());
        android.graphics.RectF r = select(a);
        int own = at(a, r, 0.3f, 0.5f);
        // The yellow corner starts at the cell's top right. Tool 3 mirrors it to the top left, and
        // tool 2 then mirrors it to the bottom left. The quarter turn right then carries the
        // bottom left to the top left.
        assertEquals(Color.YELLOW, at(a, r, 0.9f, 0.1f));
        assertNotEquals(Color.YELLOW, at(a, r, 0.1f, 0.1f));
        tap(a, R.id.rvToolsIcons, 3);
        assertEquals(Color.YELLOW, at(a, r, 0.1f, 0.1f));
        tap(a, R.id.rvToolsIcons, 2);
        assertEquals(Color.YELLOW, at(a, r, 0.1f, 0.9f));
        assertNotEquals(Color.YELLOW, at(a, r, 0.1f, 0.1f));
        // a quarter turn to the right
        tap(a, R.id.rvToolsIcons, 4);
        assertTrue(Host.texts(a).contains("Rotate"));
        assertEquals(Color.YELLOW, at(a, r, 0.1f, 0.1f));
        assertNotEquals(Color.YELLOW, at(a, r, 0.1f, 0.9f));
        // a long press and a drag onto the bottom cell swaps the two pictures
        int other = px(a.collageView, 0.4f, 0.75f);
        // A DOWN followed by a 600 idle with no UP is held as a long press. The move to (100, 240)
        // ends over the bottom cell.
        touch(a.collageView, MotionEvent.ACTION_DOWN, 40, 40);
        Host.idle(600);
        touch(a.collageView, MotionEvent.ACTION_MOVE, 100, 240);
        touch(a.collageView, MotionEvent.ACTION_UP, 100, 240);
        Host.idle(100);
        // After the swap, the bottom cell shows the first cell's old colour and the first cell
        // shows the other.
        assertEquals(own, px(a.collageView, 0.4f, 0.75f));
        assertEquals(other, at(a, r, 0.3f, 0.5f));
    }

    @Test
    public void aPieceIsReplacedFromTheGalleryTheEditorAndTheCropper() throws Exception {
        CollageActivity a = open();
        android.graphics.RectF r = select(a);
        // Magenta corner included, so any sampled point matches.
        File magenta = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "m.png"), Color.MAGENTA, Color.MAGENTA);
        tap(a, R.id.rvToolsIcons, 1);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Piece tool 1 uses ACTION_PICK. The first result names a missing file and must only raise
        // the toast; the second, the magenta file, must reach the cell.
        missing(a, pick);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(magenta)));
        waitFor(() -> at(a, r, 0.5f, 0.5f) == Color.MAGENTA);

        tap(a, R.id.rvToolsIcons, 0);
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EditorActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertTrue(edit.intent.getBooleanExtra("booleanServiceCollage", false));
        // Piece tool 0 puts the piece's picture in m0_2.o, as the magenta pixel shows. The test
        // then places a cyan bitmap there and returns done as the edit.
        assertEquals(Color.MAGENTA, com.google.android.play.core.assetpacks.m0_2.o.getPixel(10, 10));
        Bitmap edited = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        edited.eraseColor(Color.CYAN);
        com.google.android.play.core.assetpacks.m0_2.o = edited;
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("done", "done"));
        assertEquals(Color.CYAN, at(a, r, 0.5f, 0.5f));

        tap(a, R.id.rvToolsIcons, 5);
        // Piece tool 5 opens the cropper with the collage open mode. Saving there finishes with
        // RESULT_OK and a different bitmap in m0_2.o. Feeding its result back keeps the cell cyan
        // and starts no further activity.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Constants.OPEN_COLLAGE, crop.intent.getStringExtra(Constants.OPEN));
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop.intent).setup().get();
        Host.idle(200);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(cropper).clickMenuItem(R.id.mSave);
        assertTrue(cropper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap cropped = com.google.android.play.core.assetpacks.m0_2.o;
        assertNotEquals(edited, cropped);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertEquals(Color.CYAN, at(a, r, 0.5f, 0.5f));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void saveWritesTheChosenSizeKeepingTheRatioAndOpensShare() throws Exception {
        CollageActivity a = open();
        tap(a, R.id.rvTools, 2);
        tap(a, R.id.rvRatio, 8);
        // Save is clicked twice with the ratio panel open; only the dialog from the second click
        // is read.
        shadowOf(a).clickMenuItem(R.id.mSave);
        Host.idle(300);
        shadowOf(a).clickMenuItem(R.id.mSave);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int w = a.collageView.getWidth();
        // The first size, tvWidth1, must show the view's current width.
        assertEquals(String.valueOf(w), ((android.widget.TextView) d.findViewById(R.id.tvWidth1)).getText().toString());
        // the larger sizes are for paying users
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        d.findViewById(R.id.iResultPro1).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!d.isShowing());
        shadowOf(a).clickMenuItem(R.id.mSave);
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.google.android.material.tabs.TabLayout) d.findViewById(R.id.tSave)).getTabAt(1).select();
        d.findViewById(R.id.iResult2).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("path").endsWith(".jpg"));
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(share.getStringExtra("path")).toPath());
        Bitmap saved = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved file keeps the view's width and its height to within one pixel.
        assertEquals(w, saved.getWidth());
        assertEquals(a.collageView.getHeight(), saved.getHeight(), 1);
    }

    @Test
    public void backOnTheToolStripAsksBeforeLeaving() throws Exception {
        CollageActivity a = open();
        // Back on the main strip opens a dialog, and its discard button finishes the activity.
        a.onBackPressed();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.textViewDiscard).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveAfterBackFromAPanelOpensTheSaveDialog() throws Exception {
        CollageActivity a = open();
        // Tool 2 opens the ratio panel; back closes it, so one save click must then show the
        // dialog with its tSave tabs.
        tap(a, R.id.rvTools, 2);
        a.onBackPressed();
        Host.idle(300);
        shadowOf(a).clickMenuItem(R.id.mSave);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(d.findViewById(R.id.tSave));
    }
}
