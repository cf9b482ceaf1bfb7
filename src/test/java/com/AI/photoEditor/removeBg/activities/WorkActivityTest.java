/*
 * Tests the screen that lists saved works. Works saved earlier must show newest first, and a
 * tapped row must open its picture through a content URI. With no saved works the list is hidden
 * and the empty view shows. A work saved while the screen is in the background must appear when
 * the screen comes back. Each work is a real file written through t_2.F, and its modification time
 * is set afterwards, so the tests control which work counts as newer.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import kotlinx.coroutines.t_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class WorkActivityTest {

    /** A work saved the way the editor and the collage save theirs. */
    static File save(String name, long time) throws Exception {
        // The pixels do not matter to these tests; a file only has to exist.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = t_2.F(RuntimeEnvironment.getApplication(), bitmap, "png", name);
        // The time is set after the write because writing would replace it. For example, 2_000_000
        // ms is later than 1_000_000 ms, so "newer" must sort first.
        file.setLastModified(time);
        return file;
    }

    static View row(RecyclerView list, int position) {
        // RecyclerView makes no row views until it is measured and laid out. This forces a 480 by
        // 800 layout before asking the layout manager for the row. A position that is not laid out
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's folders, and each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so reflection has to open it before the map can be read
        // and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void savedWorksShowNewestFirstAndOpenInAViewer() throws Exception {
        save("older", 1_000_000L);
        File newer = save("newer", 2_000_000L);
        // setup drives the activity through create, start and resume and makes it visible before
        // the checks.
        WorkActivity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        // Idles the main looper for 300 ms, so work posted while loading runs before the checks.
        Host.idle(300);
        assertEquals(View.VISIBLE, works.worksList.getVisibility());
        assertEquals(View.GONE, works.findViewById(R.id.noData).getVisibility());
        assertEquals(2, works.worksList.getAdapter().getItemCount());

        // The first row must be the work saved with the later time, which the path check below
        // confirms.
        row(works.worksList, 0).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The data is a content URI, not a file path. That is why the viewer also needs the read
        // grant flag checked below.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith(newer.getName()));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withNoWorksTheEmptyViewShows() throws Exception {
        // Nothing is saved first, so the works folder has no files for the list to show.
        WorkActivity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        assertEquals(View.GONE, works.worksList.getVisibility());
        assertEquals(View.VISIBLE, works.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void comingBackAfterANewSaveShowsIt() throws Exception {
        save("first", 1_000_000L);
        // Keeping the controller lets the test drive the same activity's lifecycle by hand instead
        // of building a new one.
        ActivityController<WorkActivity> controller = Robolectric.buildActivity(WorkActivity.class).setup();
        WorkActivity works = controller.get();
        // Pausing and stopping first means the second save happens while the screen is in the
        // background.
        controller.pause().stop();
        save("second", 2_000_000L);
        controller.restart().start().resume();
        // The count is read from the same activity instance, so its list must have been refreshed
        // on the way back.
        assertEquals(2, works.worksList.getAdapter().getItemCount());
    }
}
