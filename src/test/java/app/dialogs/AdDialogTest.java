/*
 * Shows an AdDialog on a bare Activity and clicks each of its three buttons, checking that watch
 * runs the passed callback once, upgrade starts ProActivity, close only dismisses, and every
 * button closes the dialog.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ProActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    @Test
    public void itsThreeButtonsCloseWatchOrUpgrade() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda count calls, since a captured local must be
        // effectively final.
        int[] watched = {0};
        AdDialog dialog = new AdDialog(screen, () -> watched[0]++);
        dialog.show();
        String pro = ((TextView) dialog.findViewById(R.id.tvPro)).getText().toString();
        assertTrue(pro.startsWith(screen.getString(R.string.tro)) && pro.contains(screen.getString(R.string.app_name)));
        dialog.onBackPressed(); // not cancelable
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.iWatch).performClick();
        assertEquals(1, watched[0]);
        assertFalse(dialog.isShowing());

        // The dialog is shown again before each button, since the previous click dismissed it.
        dialog.show();
        dialog.findViewById(R.id.iUpgrade).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        // Close must not run the watch callback, so the count stays at one.
        assertEquals(1, watched[0]);
    }
}
