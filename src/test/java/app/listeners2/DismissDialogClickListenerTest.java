/*
 * Checks that DismissDialogClickListener dismisses the dialog it wraps when clicked; a plain view
 * on the dialog's context serves as the clicked view.
 */
package app.listeners2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DismissDialogClickListenerTest {

    @Test
    public void clickClosesTheDialog() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        dialog.show();
        assertTrue(dialog.isShowing());

        new DismissDialogClickListener(dialog).onClick(new View(dialog.getContext()));

        assertFalse(dialog.isShowing());
    }
}
