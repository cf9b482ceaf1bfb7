/*
 * Tests RateDialog's two submit paths: five stars relabel the button Submit, open a store page for
 * the app's package and store is_rated_2 in the APP preferences, while two stars relabel it for
 * feedback and send a mail through a chooser without marking the app rated. Both paths close the
 * dialog.
 */
package app.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Builds and shows a fresh dialog on the given screen, so each test starts with no star
     * picked.
     */
    static RateDialog open(Activity screen) {
        RateDialog dialog = new RateDialog(screen);
        dialog.show();
        return dialog;
    }

    @Test
    public void fourStarsOrMoreOpenTheStoreAndCountAsRated() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = open(screen);
        dialog.findViewById(R.id.tvSubmit).performClick(); // no star yet: stays open
        assertTrue(dialog.isShowing());
        // With no star picked, submit must not start any activity either.
        assertNull(shadowOf(screen).getNextStartedActivity());

        dialog.findViewById(R.id.iStar5).performClick();
        assertEquals(screen.getString(R.string.Submit), ((TextView) dialog.findViewById(R.id.tvSubmit)).getText().toString());
        assertEquals(screen.getString(R.string.rating_title_2), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.tvSubmit).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the URL's end is checked, id= followed by the package name, so the rest of the
        // store address may vary.
        assertTrue(store.getDataString().endsWith("id=" + screen.getPackageName()));
        assertTrue(screen.getSharedPreferences("APP", 0).getBoolean("is_rated_2", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fewerStarsSendFeedbackByMail() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RateDialog dialog = open(screen);
        dialog.findViewById(R.id.iStar2).performClick();
        assertEquals(screen.getString(R.string.feedback), ((TextView) dialog.findViewById(R.id.tvSubmit)).getText().toString());
        assertEquals(screen.getString(R.string.rating_text_1), ((TextView) dialog.findViewById(R.id.tvRate)).getText().toString());
        dialog.findViewById(R.id.tvSubmit).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The started intent is the chooser, so the mail intent is read from its EXTRA_INTENT
        // extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A low rating leaves is_rated_2 unset, so the read falls back to false.
        assertFalse(screen.getSharedPreferences("APP", 0).getBoolean("is_rated_2", false));
        assertFalse(dialog.isShowing());
    }
}
