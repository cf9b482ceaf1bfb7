/*
 * Drives the share screen under Robolectric after a blue 60×40 picture has been handed to t_2.F
 * and the returned File's absolute path passed as the "path" extra. Each test builds a fresh
 * screen with share(), then reads the intent its click produced with next(). share() reassigns the
 * static saved, so checks on the stream's file name refer to the latest call's picture. setUp
 * empties FileProvider's cached roots before each test so that content URIs are built against the
 * current test's folders.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import app.dialogs.RateDialog;

import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;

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
import org.robolectric.shadows.ShadowDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The File from the latest share() call. The share-button test checks that each stream URI's
     * path ends with its name.
     */
    static File saved;

    /** Share as the editor opens it after saving. */
    static ShareActivity share() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        saved = t_2.F(RuntimeEnvironment.getApplication(), bitmap, "png", "work");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("path", saved.getAbsolutePath());
        // setup() runs create, start and resume, so the screen has already read the path extra
        // when it is returned.
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    static Intent next() {
        // Pops the application's next started intent, so each call consumes one. It returns null
        // when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's folders, and each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection must lift the access check first, and
        // the field is read with get(null).
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void showsTheSavedPicture() throws Exception {
        ShareActivity share = share();
        // Polls at most 300 rounds, each a 10 ms sleep plus Host.idle(10), and stops once the
        // preview has a drawable. If it never gets one, the cast below yields null and getBitmap
        // throws.
        for (int i = 0; i < 300 && share.previewImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            Host.idle(10);
        }
        Bitmap shown = ((BitmapDrawable) share.previewImage.getDrawable()).getBitmap();
        // The centre pixel must be the blue that share() painted, whatever size the preview was
        // decoded at.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertEquals(View.VISIBLE, share.findViewById(R.id.llShare).getVisibility());
    }

    @Test
    public void eachShareButtonSendsThePictureToItsApp() throws Exception {
        ShareActivity share = share();
        int[] buttons = {R.id.ivFb, R.id.ivInsta, R.id.ivTwitter, R.id.ivWhats};
        String[] apps = {Constants.FACEBOOK, Constants.INSTAGRAM, Constants.TWITTER, Constants.WHATSAPP};
        // buttons and apps are parallel arrays. Click i must start an ACTION_SEND aimed at package
        // apps[i], with a content URI whose path ends in the saved file's name.
        for (int i = 0; i < buttons.length; i++) {
            share.findViewById(buttons[i]).performClick();
            Intent send = next();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals("image/*", send.getType());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertTrue(stream.getPath().endsWith(saved.getName()));
        }
        // This button is tied to no package, so it starts a chooser that wraps the send intent in
        // EXTRA_INTENT.
        share.findViewById(R.id.ivOther).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theHomeMenuGoesBackHome() throws Exception {
        ShareActivity share = share();
        // clickMenuItem reports whether the selection was handled, so false here means the home
        // item did nothing.
        assertTrue(shadowOf(share).clickMenuItem(R.id.mHome));
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP must be set so that going home drops the screens above it, and the share
        // screen finishes itself as well.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(share.isFinishing());
    }

    @Test
    public void theRateDialogComesOnEverySixthVisitUntilRated() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A stored counter of 6 in the "APP" preferences is the case where the rate dialog must
        // appear.
        app.getSharedPreferences("APP", 0).edit().putInt("counter", 6).commit();
        share();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Clears the recorded dialogs, so that getLatestDialog only sees what the next share()
        // shows.
        ShadowDialog.reset();

        // Same counter, but with is_rated_2 set, so no dialog may appear.
        app.getSharedPreferences("APP", 0).edit().putInt("counter", 6).putBoolean("is_rated_2", true).commit();
        share();
        assertEquals(null, ShadowDialog.getLatestDialog());

        app.getSharedPreferences("APP", 0).edit().putInt("counter", 6).putBoolean("is_rated_2", false).commit();
        // With no active network no dialog appears either, and the stored counter is still 6
        // afterwards.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        share();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(6, app.getSharedPreferences("APP", 0).getInt("counter", 0));
    }
}
