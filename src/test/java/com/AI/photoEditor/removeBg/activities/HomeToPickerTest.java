/*
 * Checks from start to finish that clicking the tool card at position 3 on the home screen starts
 * a PickerActivity listing the three pictures served from src/test/pictures. It repeats
 * HomeActivityTest's setup, but lays the list out at 320×480 and waits a fixed 500 ms instead of
 * polling for the images.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeToPickerTest {

    @Test
    public void aToolCardOpensThePickerWithTheDevicePictures() throws Exception {
        Host.grantPermissions();
        Host.servePictures(new File("src/test/pictures").getAbsoluteFile());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView tools = home.findViewById(R.id.rvSlider);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list sizes itself; the forced
        // 320×480 layout then creates the card views.
        tools.measure(0, 0);
        tools.layout(0, 0, 320, 480);
        View card = tools.getLayoutManager().findViewByPosition(3);
        card.performClick();
        Host.idle(100);

        Activity activity;
        while ((activity = Host.next()) != null && !(activity instanceof PickerActivity)) {
        }
        assertTrue(activity instanceof PickerActivity);
        Host.idle(500);
        RecyclerView images = activity.findViewById(R.id.image_recycerview);
        assertEquals(3, images.getAdapter().getItemCount());
    }
}
