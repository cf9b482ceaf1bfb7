/*
 * Drives the image picker under Robolectric against a folder of real pictures or a temporary
 * folder, and checks the selection limit, the done button label, the returned paths, and how the
 * folder panel and back key behave. The picker helper grants permissions, serves the folder and
 * builds the activity with a maximum count, then polls until the background media query has filled
 * both lists. The row helper gives a RecyclerView a fixed size so it creates its children. The
 * cell and stroke helpers then read the selection colour of a grid cell from one drawn pixel.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {

    /**
     * Host.grantPermissions and Host.servePictures run before buildActivity, so they are in place
     * when setup() takes the activity through creation. The intent carries the maximum selection
     * count, and the minimum size extra is set to 1.
     */
    static PickerActivity picker(File pictures, int max) throws Exception {
        Host.grantPermissions();
        Host.servePictures(pictures.getAbsoluteFile());
        Intent intent = new Intent().putExtra("selector_max_image_number", max).putExtra("selector_min_image_size", 1);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, intent).setup().get();
        // the media query runs on a background thread
        int count = pictures.list().length;
        // Each round sleeps 10 ms and calls Host.idle(10), for at most 300 rounds, about 3 s of
        // wall time. The loop stops once the folder list has any entry and the image list holds at
        // least as many items as the folder has files. With an empty folder count is 0, so only
        // the folder list has to fill. On timeout the loop just ends and the tests' own count
        // assertions report it.
        for (int i = 0; i < 300 && (picker.folderList.getAdapter().getItemCount() == 0 || picker.imageList.getAdapter().getItemCount() < count); i++) {
            Thread.sleep(10);
            Host.idle(10);
        }
        return picker;
    }

    static View row(RecyclerView list, int position) {
        // Until it is measured and laid out, the list has no size and its layout manager has no
        // child views. findViewByPosition then returns null, as it also does for any position that
        // is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static CornerLayout cell(PickerActivity picker, int position) {
        return row(picker.imageList, position).findViewById(R.id.rfItem);
    }

    /** The colour drawn on the cell's top edge, where the selection stroke lies. */
    static int stroke(View cell) {
        // createBitmap needs a non-zero width and height, so the cell must already be laid out,
        // which row does. The sample is taken at the horizontal centre, one pixel below the top.
        Bitmap bitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        return bitmap.getPixel(cell.getWidth() / 2, 1);
    }

    @Test
    public void tappingPicturesSelectsAndUnselectsUpToTheMaximum() throws Exception {
        // With a maximum of 1, the first tap selects a cell and the label reads 1 of 1, and a tap
        // on a second cell is refused. Tapping the selected cell again clears it and the label
        // reads 0 of 1. The count of 3 depends on src/test/pictures holding exactly three
        // pictures.
        PickerActivity picker = picker(new File("src/test/pictures"), 1);
        assertEquals(3, picker.imageList.getAdapter().getItemCount());
        cell(picker, 0).performClick();
        assertEquals(picker.getColor(R.color.mainColor), stroke(cell(picker, 0)));
        assertEquals(picker.getString(R.string.selector_action_done, 1, 1), picker.doneButton.getText().toString());

        cell(picker, 1).performClick(); // over the maximum: refused
        assertNotEquals(picker.getColor(R.color.mainColor), stroke(cell(picker, 1)));
        // Only checks that the toast mentions the maximum, 1, somewhere in its text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("1"));
        assertEquals(picker.getString(R.string.selector_action_done, 1, 1), picker.doneButton.getText().toString());

        cell(picker, 0).performClick();
        assertNotEquals(picker.getColor(R.color.mainColor), stroke(cell(picker, 0)));
        assertEquals(picker.getString(R.string.selector_action_done, 0, 1), picker.doneButton.getText().toString());
    }

    @Test
    public void doneReturnsThePickedPaths() throws Exception {
        // Cells 2 and 0 are picked in that order with a maximum of 9. The result is checked only
        // for its size and that each path names an existing file, not for its order.
        PickerActivity picker = picker(new File("src/test/pictures"), 9);
        cell(picker, 2).performClick();
        cell(picker, 0).performClick();
        picker.doneButton.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("selector_results");
        assertEquals(2, paths.size());
        assertTrue(new File(paths.get(0)).isFile());
        assertTrue(new File(paths.get(1)).isFile());
    }

    @Test
    public void theFolderPanelListsTheFoldersAndShowsTheChosenOne() throws Exception {
        // The pictures are served from the Holiday folder alone, so the picker helper waits for
        // two images. The folder list is then expected to hold the all-pictures entry plus
        // Holiday.
        File root = Files.createTempDirectory("pictures").toFile();
        File folder = new File(root, "Holiday");
        folder.mkdirs();
        for (String name : new String[]{"sea.png", "field.png"}) {
            Files.copy(new File("src/test/pictures", name).toPath(), new File(folder, name).toPath());
        }
        PickerActivity picker = picker(folder, 1);
        picker.folderButton.performClick();
        assertEquals(View.VISIBLE, picker.folderPanel.getVisibility());
        // Gives the panel's list time to settle before its item count is read.
        Host.idle(500);
        assertEquals(2, picker.folderList.getAdapter().getItemCount());
        View all = row(picker.folderList, 0);
        assertEquals(picker.getString(R.string.selector_folder_all), ((TextView) all.findViewById(R.id.tvName)).getText().toString());
        assertEquals("2", ((TextView) all.findViewById(R.id.tvSize)).getText().toString());

        // Choosing row 1, the Holiday folder, closes the panel, puts the folder name on the button
        // and keeps both of its pictures in the grid.
        row(picker.folderList, 1).performClick();
        assertEquals(View.GONE, picker.folderPanel.getVisibility());
        assertEquals("Holiday", picker.folderButton.getText().toString());
        assertEquals(2, picker.imageList.getAdapter().getItemCount());

        // The first click opens the panel and the second closes it again. The third click reopens
        // it so that the back key has a panel to close.
        picker.folderButton.performClick();
        picker.folderButton.performClick(); // the button closes the panel that it opened
        assertEquals(View.GONE, picker.folderPanel.getVisibility());
        picker.folderButton.performClick();
        picker.onBackPressed(); // closes the panel only
        assertEquals(View.GONE, picker.folderPanel.getVisibility());
        assertFalse(picker.isFinishing());
        // With the panel already closed, back finishes the screen, and no result was set, so the
        // code reads RESULT_CANCELED.
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void withNoPicturesThePanelShowsAnEmptyAllFolder() throws Exception {
        // With an empty temporary folder nothing is listed, yet the panel still has a row 0, whose
        // count reads "0".
        PickerActivity picker = picker(Files.createTempDirectory("none").toFile(), 1);
        assertEquals(0, picker.imageList.getAdapter().getItemCount());
        picker.folderButton.performClick();
        View all = row(picker.folderList, 0);
        assertEquals("0", ((TextView) all.findViewById(R.id.tvSize)).getText().toString());
    }
}
