/*
 * Checks the exit confirmation that Config.closed shows over a screen. Back does not dismiss it,
 * cancel closes only the dialog, and discard closes the dialog and finishes the screen.
 */
package com.AI.photoEditor.removeBg.constants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.AI.photoEditor.removeBg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void theExitConfirmCancelsOrDiscards() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Config.closed(screen);
        // getLatestDialog gives the dialog shown most recently, which is the one Config.closed
        // just put up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed(); // not cancelable
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.textViewCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        // The first dialog has been dismissed, so closed is called again and the newest dialog is
        // fetched once more for the discard path.
        Config.closed(screen);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.textViewDiscard).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}
