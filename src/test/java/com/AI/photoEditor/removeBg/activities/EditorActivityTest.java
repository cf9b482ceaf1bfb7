/*
 * Tests of EditorActivity, the main editor. open() places a bitmap in m0_2.o and starts the editor
 * with OPEN_PAINT, "done" and iFrom extras, as Home's Editor tool does. settle() then alternates
 * short sleeps with Host.idle so background work can finish. The helpers pick tools by iType
 * through ToolAdapter, scroll rows into view, and send synthetic taps and drags to
 * photoEditorView. The tests cover launching tools and taking back their results with undo and
 * redo, painting with BrushView strokes, sticker and text-sticker editing merged on save, the save
 * dialog writing a file and opening ShareActivity, and what back does in each mode.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.AI.photoEditor.removeBg.tools.iType;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.adapter.ToolAdapter;
import app.text.TextSticker;
import app.textedit.TextFragment;
import drawing.BrushView;
import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    private static Bitmap picture(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A solid blue picture, so any pixel that is not Color.BLUE shows an edit.
        b.eraseColor(Color.BLUE);
        return b;
    }

    /** Opens the editor as Home's Editor tool does. */
    private static EditorActivity open(Bitmap bitmap) {
        m0_2.o = bitmap;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra(Constants.OPEN, Constants.OPEN_PAINT).putExtra("done", "done").putExtra("iFrom", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        settle();
        return editor;
    }

    /** Lets background tasks and the main looper run. */
    private static void settle() {
        // Eight rounds of a 30 ms sleep followed by Host.idle(100); an interrupted sleep is
        // ignored.
        for (int i = 0; i < 8; i++) {
            try { Thread.sleep(30); } catch (InterruptedException e) { }
            Host.idle(100);
        }
    }

    /** The row of a list at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idle(50);
        // Scrolling first binds the row; findViewHolderForAdapterPosition returns null otherwise.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tool(EditorActivity editor, RecyclerView strip, iType type) {
        ToolAdapter adapter = (ToolAdapter) strip.getAdapter();
        // A linear search by iType over the adapter's items. The click goes to the row's iTool
        // child, and the test fails if the strip has no such tool.
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).tool == type) {
                row(strip, i).findViewById(R.id.iTool).performClick();
                Host.idle(50);
                return;
            }
        }
        fail("no tool " + type);
    }

    /**
     * All four events share downTime t and are 10 ms apart. The two MOVE events give the view both
     * the midpoint and the end before the UP.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
        Host.idle(50);
    }

    @Test
    public void opensWithThePictureFromHomeDownsizedToTheLimit() throws Exception {
        // A 4880x1000 picture is expected at exactly half size, 2440x500, keeping its aspect, with
        // the loading view hidden once settled.
        EditorActivity editor = open(picture(4880, 1000));
        Bitmap shown = editor.photoEditorView.getCurrentBitmap();
        assertEquals(2440, shown.getWidth());
        assertEquals(500, shown.getHeight());
        assertEquals(View.VISIBLE, editor.photoEditorView.getVisibility());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
    }

    @Test
    public void toolStripOpensEachToolWithThePicture() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        ShadowActivity shadow = shadowOf(editor);
        // Crop must start CropperActivity for a result with request code 900, OPEN_CROP and iFrom
        // false, and leave the same current bitmap object in m0_2.o.
        tool(editor, editor.toolsRecycler, iType.CROP);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(CropperActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Constants.OPEN_CROP, started.intent.getStringExtra(Constants.OPEN));
        assertFalse(started.intent.getBooleanExtra("iFrom", true));
        assertEquals(900, started.requestCode);
        assertSame(editor.photoEditorView.getCurrentBitmap(), m0_2.o);

        // The cut-out tool passes the current bitmap through EraseActivity.originalBitmap instead
        // of m0_2.o.
        tool(editor, editor.toolsRecycler, iType.CUTOUT);
        started = shadow.getNextStartedActivityForResult();
        assertEquals(EraseActivity.class.getName(), started.intent.getComponent().getClassName());
        assertSame(editor.photoEditorView.getCurrentBitmap(), EraseActivity.originalBitmap);

        // "Effect" opens the strip of creative tools, which closes once one is chosen
        tool(editor, editor.toolsRecycler, iType.E_TOOLS);
        assertEquals(View.VISIBLE, editor.moreToolsRecycler.getVisibility());
        // The Drip tool lives in moreToolsRecycler, which becomes visible only after E_TOOLS is
        // picked.
        tool(editor, editor.moreToolsRecycler, iType.DRIP);
        started = shadow.getNextStartedActivityForResult();
        assertEquals(DripActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Constants.OPEN_DRIP, started.intent.getStringExtra(Constants.OPEN));
        assertEquals(View.GONE, editor.moreToolsRecycler.getVisibility());
    }

    @Test
    public void aToolsResultReplacesThePicture() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.FILTER);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // Cancelled: no data, the picture stays
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Color.BLUE, editor.photoEditorView.getCurrentBitmap().getPixel(0, 0));
        Bitmap edited = picture(400, 300);
        edited.eraseColor(Color.RED);
        m0_2.o = edited;
        // An OK result with a "done" extra makes the editor take the new picture from m0_2.o.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("done", "done"));
        Host.idle(400);
        assertEquals(Color.RED, editor.photoEditorView.getCurrentBitmap().getPixel(0, 0));

        // Undo and redo step through the pictures; a new result after undo drops the undone one
        assertTrue(editor.findViewById(R.id.iUndo).isShown());
        // The history runs blue, red. Undo shows blue and redo shows red. After undo to blue, the
        // green result drops red, so redo has nothing to move to and stays on green, and one undo
        // returns to blue.
        editor.findViewById(R.id.iUndo).performClick();
        assertEquals(Color.BLUE, editor.photoEditorView.getCurrentBitmap().getPixel(0, 0));
        editor.findViewById(R.id.iRedo).performClick();
        assertEquals(Color.RED, editor.photoEditorView.getCurrentBitmap().getPixel(0, 0));
        editor.findViewById(R.id.iUndo).performClick();
        edited = picture(400, 300);
        edited.eraseColor(Color.GREEN);
        m0_2.o = edited;
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("done", "done"));
        editor.findViewById(R.id.iRedo).performClick();
        assertEquals(Color.GREEN, editor.photoEditorView.getCurrentBitmap().getPixel(0, 0));
        editor.findViewById(R.id.iUndo).performClick();
        assertEquals(Color.BLUE, editor.photoEditorView.getCurrentBitmap().getPixel(0, 0));
    }

    @Test
    public void fromCollageSaveHandsThePictureBack() throws Exception {
        m0_2.o = picture(400, 300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class)
                .putExtra("done", "done").putExtra("booleanServiceCollage", true);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        settle();
        assertEquals(11, editor.toolsRecycler.getAdapter().getItemCount());
        // Clearing m0_2.o first means the assertSame below can pass only if save wrote the current
        // bitmap there.
        m0_2.o = null;
        shadowOf(editor).clickMenuItem(R.id.mSave);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("done", shadowOf(editor).getResultIntent().getStringExtra("done"));
        assertSame(editor.photoEditorView.getCurrentBitmap(), m0_2.o);
    }

    @Test
    public void paintDrawsInTheChosenColourAndSaveBakesIt() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.DRAW);
        settle();
        android.graphics.Rect shown = new android.graphics.Rect();
        // The paint panel must be fully on screen (its visible height equals its height) while the
        // tool strip is hidden.
        assertTrue(editor.paintPanel.getGlobalVisibleRect(shown));
        assertEquals(editor.paintPanel.getHeight(), shown.height());
        assertEquals(View.GONE, editor.toolsRecycler.getVisibility());
        row(editor.colorRecycler, 3).performClick();
        int colour = ((app.adapter.ColorItem) ((app.adapter.ColorAdapter) editor.colorRecycler.getAdapter()).colors.get(3)).color;
        BrushView brush = editor.drawController.brushView;
        // One drag along y = 50 from x 20 to 200 must record exactly one stroke.
        drag(editor.photoEditorView, 20, 50, 200, 50);
        assertEquals(1, brush.strokes.size());
        shadowOf(editor).clickMenuItem(R.id.mSave);
        settle();
        Bitmap result = editor.photoEditorView.getCurrentBitmap();
        // After save, the stroke is baked in: (100,50) has the chosen colour, (100,150) stays
        // blue, the strokes are cleared and the panel closes.
        assertEquals(colour, result.getPixel(100, 50));
        assertEquals(Color.BLUE, result.getPixel(100, 150));
        assertTrue(brush.strokes.isEmpty());
        assertEquals(View.VISIBLE, editor.toolsRecycler.getVisibility());
        assertEquals(View.GONE, editor.paintPanel.getVisibility());
    }

    @Test
    public void paintUndoRedoAndBackDiscardStrokes() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.DRAW);
        BrushView brush = editor.drawController.brushView;
        drag(editor.photoEditorView, 20, 50, 200, 50);
        drag(editor.photoEditorView, 20, 150, 200, 150);
        // Undo and redo move strokes off and back onto the brush's list. Back then drops both
        // strokes without baking them, so the picture stays blue.
        editor.findViewById(R.id.iUndo).performClick();
        assertEquals(1, brush.strokes.size());
        editor.findViewById(R.id.iRedo).performClick();
        assertEquals(2, brush.strokes.size());
        editor.onBackPressed();
        settle();
        assertTrue(brush.strokes.isEmpty());
        assertEquals(View.GONE, editor.paintPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.toolsRecycler.getVisibility());
        assertEquals(Color.BLUE, editor.photoEditorView.getCurrentBitmap().getPixel(100, 50));
    }

    @Test
    public void brushSizeOpacityAndEraserShapeTheBakedStrokes() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.DRAW);
        BrushView brush = editor.drawController.brushView;
        editor.sizeSeekBar.setProgress(30);
        editor.opacitySeekBar.setProgress(50);
        drag(editor.photoEditorView, 20, 50, 200, 50);
        // The test expects size progress 30 to give a stroke width of 40.
        assertEquals(40f, brush.strokes.peek().pathPaint.paint.getStrokeWidth(), 0.01f);
        // A full red stroke, then the eraser over its left half
        editor.opacitySeekBar.setProgress(100);
        brush.setBrushColor(Color.RED);
        drag(editor.photoEditorView, 20, 150, 200, 150);
        row(editor.optionsRecycler, 1).performClick();
        // Option 1 selects the eraser, which the brush reports as drawMode 2.
        assertEquals(2, brush.drawMode);
        drag(editor.photoEditorView, 20, 150, 100, 150);
        shadowOf(editor).clickMenuItem(R.id.mSave);
        settle();
        Bitmap result = editor.photoEditorView.getCurrentBitmap();
        int half = result.getPixel(150, 50);
        // The stroke drawn at opacity 50 leaves blue near 127 at (150,50), about half of the
        // ground's 255.
        assertEquals(127, Color.blue(half), 3);
        // The eraser covered x 20..100 of the red line, so (60,150) shows the blue ground and
        // (160,150) stays red.
        assertEquals(Color.BLUE, result.getPixel(60, 150));
        assertEquals(Color.RED, result.getPixel(160, 150));
    }

    private static void until(java.util.function.BooleanSupplier done) {
        // Polls up to 100 times, each with a 50 ms sleep and Host.idle(100). The final assertion
        // turns a timeout into a test failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { }
            Host.idle(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view, float x, float y, long at) {
        // The caller supplies the time. Taps 100 ms apart are used as a double tap in the text
        // tests, and separate selections are spaced 500 ms or more apart.
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(50);
    }

    /** Opens the sticker panel, category 0, and adds its first sticker. */
    private static EditorActivity withSticker() throws Exception {
        // CatalogueHost is started before the editor opens, so the sticker lists can load.
        CatalogueHost.start();
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.STICKER);
        assertEquals(View.VISIBLE, editor.stickerLayout.getVisibility());
        row(editor.effectStickersRecycler, 0).performClick();
        assertEquals(12, editor.stickerRecycler.getAdapter().getItemCount());
        row(editor.stickerRecycler, 0).performClick();
        // Waits until the sticker appears, since it is added after the click returns.
        until(() -> editor.photoEditorView.getStickers().size() == 1);
        settle();
        return editor;
    }

    @Test
    public void aStickerIsAddedSelectedFlippedAndDeleted() throws Exception {
        EditorActivity editor = withSticker();
        // Once a sticker is added, the add button shows and the sticker sheet is gone.
        assertEquals(View.VISIBLE, editor.addStickerButton.getVisibility());
        assertEquals(View.GONE, editor.stickersPanel.getVisibility());
        sticker.StickerItem added = editor.photoEditorView.getStickers().get(0);
        android.graphics.PointF centre = added.getMappedCenter();
        // A tap beside it drops the selection, a tap on it selects it again
        tap(editor.photoEditorView, 2, 2, SystemClock.uptimeMillis());
        assertNull(editor.photoEditorView.getCurrentSticker());
        tap(editor.photoEditorView, centre.x, centre.y, SystemClock.uptimeMillis() + 500);
        assertSame(added, editor.photoEditorView.getCurrentSticker());
        assertEquals(View.VISIBLE, editor.stickerSeekBar.getVisibility());
        // Moving the seek bar of the selected sticker sets its opacity directly.
        editor.stickerSeekBar.setProgress(100);
        assertEquals(100, added.getOpacity());
        // Drag it aside, centre it with the align handle, then pull the scale handle outwards
        drag(editor.photoEditorView, centre.x, centre.y, centre.x + 40, centre.y + 20);
        assertEquals(centre.x + 40, added.getMappedCenter().x, 1f);
        // getCorners gives four x,y pairs. The taps below use pair 4,5 for align, 6,7 for scale,
        // 2,3 for flip and 0,1 for delete.
        float[] corners = added.getCorners();
        tap(editor.photoEditorView, corners[4], corners[5], SystemClock.uptimeMillis() + 600);
        assertEquals(centre.x, added.getMappedCenter().x, 1f);
        corners = added.getCorners();
        // The width is measured as the x of corner 6 minus the x of corner 0. A 30-by-30 pull on
        // the scale handle must widen it by more than 20.
        float diagonal = corners[6] - corners[0];
        drag(editor.photoEditorView, corners[6], corners[7], corners[6] + 30, corners[7] + 30);
        corners = added.getCorners();
        assertTrue(corners[6] - corners[0] > diagonal + 20);
        corners = added.getCorners();
        tap(editor.photoEditorView, corners[2], corners[3], SystemClock.uptimeMillis() + 1000);
        assertTrue(added.flippedHorizontally);
        corners = added.getCorners();
        tap(editor.photoEditorView, corners[0], corners[1], SystemClock.uptimeMillis() + 2000);
        assertTrue(editor.photoEditorView.getStickers().isEmpty());
        // Deleting the selected sticker leaves none and hides its opacity bar.
        assertEquals(View.GONE, editor.stickerSeekBar.getVisibility());
    }

    @Test
    public void savingStickersMergesThemIntoThePicture() throws Exception {
        EditorActivity editor = withSticker();
        android.graphics.PointF centre = editor.photoEditorView.getStickers().get(0).getMappedCenter();
        Bitmap view = Bitmap.createBitmap(editor.photoEditorView.getWidth(), editor.photoEditorView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view offscreen to learn the sticker's colour at its centre. After save, the
        // merged picture must have that colour there and blue at (2,2).
        editor.photoEditorView.draw(new android.graphics.Canvas(view));
        int stickerPixel = view.getPixel((int) centre.x, (int) centre.y);
        assertNotEquals(Color.BLUE, stickerPixel);
        shadowOf(editor).clickMenuItem(R.id.mSave);
        until(() -> editor.photoEditorView.getStickers().isEmpty());
        settle();
        Bitmap result = editor.photoEditorView.getCurrentBitmap();
        assertEquals(stickerPixel, result.getPixel((int) centre.x, (int) centre.y));
        assertEquals(Color.BLUE, result.getPixel(2, 2));
        assertEquals(View.VISIBLE, editor.toolsRecycler.getVisibility());
    }

    private static TextFragment textScreen(EditorActivity editor) {
        Host.idle(100);
        // The text screen is found by its tag "TextFragment", and its dialog must be showing.
        TextFragment fragment = (TextFragment) editor.getSupportFragmentManager().findFragmentByTag("TextFragment");
        assertNotNull(fragment);
        assertTrue(fragment.getDialog().isShowing());
        return fragment;
    }

    @Test
    public void textIsTypedStyledAndAddedAsASticker() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.TEXT);
        TextFragment text = textScreen(editor);
        text.textInput.setText("Hi");
        // The preview mirrors the typed text.
        assertEquals("Hi", text.previewText.getText().toString());
        // The option positions are: 1 shows the font lists, 2 the colours, 3 the format settings,
        // and 4 confirms and adds the sticker.
        row(text.optionsList, 1).performClick();
        assertEquals(View.VISIBLE, text.fontScrollLayout.getVisibility());
        row(text.fontList, 1).performClick();
        row(text.optionsList, 2).performClick();
        row(text.colorList, 4).performClick();
        int colour = ((app.adapter.ColorItem) ((app.adapter.ColorAdapter) text.colorList.getAdapter()).colors.get(4)).color;
        assertEquals(colour, text.previewText.getCurrentTextColor());
        row(text.backgroundList, 2).performClick();
        // Background 2 ticks the background box, which the sticker records as hasBackground.
        assertTrue(text.backgroundCheckBox.isChecked());
        row(text.optionsList, 4).performClick();
        Host.idle(100);
        settle();
        // Confirming closes the fragment and adds one TextSticker. It carries the text, the picked
        // colour and font 1 of FontHelper's list.
        assertFalse(text.isAdded());
        TextSticker added = (TextSticker) editor.photoEditorView.getStickers().get(0);
        assertEquals("Hi", added.textSpec.text);
        assertEquals(colour, added.textColor);
        assertEquals(app.utils.FontHelper.getFontList().get(1), added.textSpec.fontName);
        assertTrue(added.textSpec.hasBackground);

        // Saving merges the text into the picture
        android.graphics.PointF centre = added.getMappedCenter();
        shadowOf(editor).clickMenuItem(R.id.mSave);
        until(() -> editor.photoEditorView.getStickers().isEmpty());
        settle();
        // After save the text is merged into the picture, so its centre is no longer blue, and the
        // text panel is hidden.
        assertNotEquals(Color.BLUE, editor.photoEditorView.getCurrentBitmap().getPixel((int) centre.x, (int) centre.y));
        assertEquals(View.GONE, editor.textPanel.getVisibility());
    }

    @Test
    public void doubleTappingATextOpensItForEditing() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.TEXT);
        TextFragment text = textScreen(editor);
        text.textInput.setText("Hi");
        row(text.optionsList, 4).performClick();
        settle();
        TextSticker added = (TextSticker) editor.photoEditorView.getStickers().get(0);
        android.graphics.PointF centre = added.getMappedCenter();
        long t = SystemClock.uptimeMillis();
        tap(editor.photoEditorView, centre.x, centre.y, t);
        // Touching a text keeps its colour
        assertEquals(Color.WHITE, added.textColor);
        // A second tap 100 ms later opens a new TextFragment already filled with the sticker's
        // text.
        tap(editor.photoEditorView, centre.x, centre.y, t + 100);
        TextFragment edit = textScreen(editor);
        assertNotSame(text, edit);
        assertEquals("Hi", edit.textInput.getText().toString());
        edit.textInput.setText("Yo");
        row(edit.optionsList, 4).performClick();
        settle();
        // Confirming the edit replaces the text in place, so there is still one sticker.
        assertEquals(1, editor.photoEditorView.getStickers().size());
        assertEquals("Yo", ((TextSticker) editor.photoEditorView.getStickers().get(0)).textSpec.text);
    }

    private static android.app.Dialog saveDialog(EditorActivity editor) {
        // With no tool active, save opens the save dialog instead of finishing.
        shadowOf(editor).clickMenuItem(R.id.mSave);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void saveWritesThePictureAndOpensShare() throws Exception {
        EditorActivity editor = open(picture(401, 300));
        android.app.Dialog dialog = saveDialog(editor);
        // For the odd width 401 the dialog shows 201, and the written file is 201x150.
        assertEquals("201", ((android.widget.TextView) dialog.findViewById(R.id.tvWidth0)).getText().toString());
        com.google.android.material.tabs.TabLayout tabs = dialog.findViewById(R.id.tSave);
        // Tab 1 selects JPEG, so the file name must end in ".jpg".
        tabs.getTabAt(1).select();
        assertEquals("JPEG", ((android.widget.TextView) dialog.findViewById(R.id.tvFormat)).getText().toString());
        dialog.findViewById(R.id.iResult1).performClick();
        assertFalse(dialog.isShowing());
        // Waits for the write to finish, which then starts ShareActivity with the file's path. The
        // file must sit in the app's external pictures folder.
        until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertEquals(editor.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        Bitmap written = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(saved));
        assertEquals(201, written.getWidth());
        assertEquals(150, written.getHeight());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
    }

    @Test
    public void saveSendsUnpaidLargeSizesToProAndReportsAFailedWrite() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        android.app.Dialog dialog = saveDialog(editor);
        // For an unpaid user the pro size option goes to ProActivity and closes the dialog.
        dialog.findViewById(R.id.iResultPro1).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // A file where the pictures folder should be: the write fails and nothing is shared
        File folder = editor.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        for (File f : folder.listFiles()) f.delete();
        assertTrue(folder.delete() && folder.createNewFile());
        saveDialog(editor).findViewById(R.id.iResult2).performClick();
        settle();
        // The failed write must show the Something_went_wrong toast, start nothing and hide the
        // loading view.
        assertEquals(editor.getString(R.string.Something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(View.GONE, editor.loadingView.getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        // Back opens a confirmation dialog. Cancel closes it and keeps the editor open; discard
        // finishes it.
        editor.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textViewDiscard).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void lockedStickerCategoriesAskForProOrAnAd() throws Exception {
        CatalogueHost.start();
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.STICKER);
        // Category 4 is for Pro users only
        row(editor.effectStickersRecycler, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Pro-only category 4 opens no sticker list.
        assertNull(editor.stickerRecycler.getAdapter());
        // Category 5 asks for an ad; with none to show, the category opens all the same
        row(editor.effectStickersRecycler, 5).performClick();
        // Category 5 shows toolsHelper; after iWatch is clicked, the list shows its 12 stickers.
        assertTrue(editor.toolsHelper.isShowing());
        editor.toolsHelper.findViewById(R.id.iWatch).performClick();
        Host.idle(100);
        assertFalse(editor.toolsHelper.isShowing());
        assertEquals(View.GONE, editor.stickersLabel.getVisibility());
        assertEquals(12, editor.stickerRecycler.getAdapter().getItemCount());
        // The first sticker of category 5 must point at "/st/5_0.png".
        assertEquals("/st/5_0.png", ((com.AI.photoEditor.removeBg.model.Datum) ((app.adapter.MediaAdapter) editor.stickerRecycler.getAdapter()).data).getDetails().get(0).getImage());
    }

    @Test
    public void backFromStickersKeepsThenDiscardsThem() throws Exception {
        EditorActivity editor = withSticker();
        // The sheet is down and the add button shows: back discards the stickers
        editor.onBackPressed();
        assertTrue(editor.photoEditorView.getStickers().isEmpty());
        assertEquals(View.GONE, editor.addStickerButton.getVisibility());
        assertEquals(View.VISIBLE, editor.toolsRecycler.getVisibility());
        // With the sheet up again after adding, back only closes the sheet
        tool(editor, editor.toolsRecycler, iType.STICKER);
        row(editor.effectStickersRecycler, 0).performClick();
        // Sticker 1 of category 0 is added this time; the add button then reopens the sheet.
        row(editor.stickerRecycler, 1).performClick();
        until(() -> editor.photoEditorView.getStickers().size() == 1);
        editor.addStickerButton.performClick();
        assertEquals(View.VISIBLE, editor.stickersPanel.getVisibility());
        editor.onBackPressed();
        assertEquals(1, editor.photoEditorView.getStickers().size());
        assertEquals(View.VISIBLE, editor.addStickerButton.getVisibility());
    }

    @Test
    public void formatControlsShapeTheTextSticker() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.TEXT);
        TextFragment text = textScreen(editor);
        text.textInput.setText("Hi\nthere");
        row(text.optionsList, 3).performClick();
        assertEquals(View.VISIBLE, text.settingsScroll.getVisibility());
        // Right alignment is stored as textAlignment 3, size progress 60 as textSize 60, and
        // shadow 1 as an 8-pixel radius.
        text.alignRightIcon.performClick();
        text.textSizeSeekBar.setProgress(60);
        row(text.optionsList, 1).performClick();
        row(text.shadowList, 1).performClick();
        row(text.optionsList, 4).performClick();
        settle();
        TextSticker added = (TextSticker) editor.photoEditorView.getStickers().get(0);
        assertEquals(3, added.textSpec.textAlignment);
        assertEquals(60, added.textSpec.textSize);
        assertEquals(8f, added.textSpec.shadow.radius, 0f);
        // Twice the size of the default 30 sp text: two lines of 60 sp
        assertTrue(added.getHeight() > 2 * 60 * editor.getResources().getDisplayMetrics().scaledDensity);
    }

    @Test
    public void backOnTheTextScreenLeavesWithoutChanges() throws Exception {
        EditorActivity editor = open(picture(400, 300));
        tool(editor, editor.toolsRecycler, iType.TEXT);
        TextFragment text = textScreen(editor);
        // Back delivered through onKeyPreIme closes the text screen without adding a sticker. The
        // editor returns to mode 1 with the tool strip showing.
        text.textInput.onKeyPreIme(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Host.idle(100);
        assertFalse(text.isAdded());
        assertEquals(1, editor.mode);
        assertEquals(View.VISIBLE, editor.toolsRecycler.getVisibility());
        assertEquals(View.GONE, editor.textPanel.getVisibility());

        // Editing a text and going back shows the text as it was
        tool(editor, editor.toolsRecycler, iType.TEXT);
        text = textScreen(editor);
        text.textInput.setText("Hi");
        row(text.optionsList, 4).performClick();
        settle();
        TextSticker added = (TextSticker) editor.photoEditorView.getStickers().get(0);
        android.graphics.PointF centre = added.getMappedCenter();
        long t = SystemClock.uptimeMillis();
        tap(editor.photoEditorView, centre.x, centre.y, t);
        tap(editor.photoEditorView, centre.x, centre.y, t + 100);
        // A double tap hides the sticker while it is being edited.
        assertFalse(added.visible);
        TextFragment edit = textScreen(editor);
        edit.textInput.onKeyPreIme(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Host.idle(100);
        // Back from the edit shows the sticker again, and it is still the only item in the list.
        assertTrue(added.visible);
        assertEquals(java.util.Collections.singletonList(added), editor.photoEditorView.getStickers());
    }
}
