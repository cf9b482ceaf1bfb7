/*
 * Drives HomeActivity under Robolectric and checks what each home-screen control starts or
 * changes: tool cards pass a picked picture on to the tool, the collage card needs two pictures,
 * and the tests also cover the drawer, theme switch, language dialog, drawer links, back-press
 * exit and billing state. setUp runs before each test so every fresh activity sees the same
 * permissions and the same three served pictures. home() builds and idles an activity, row()
 * forces a layout so list rows exist, and next()/nextOf() consume the application's queue of
 * started intents in order. Some tests set static fields or shared preferences that outlive one
 * activity, and so rebuild or reset them.
 */
package com.AI.photoEditor.removeBg.activities;

import static host.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.RateDialog;

import com.AI.photoEditor.removeBg.PhotoX;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Constants;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Made absolute once, so the file paths taken from it (such as files[0].getPath() in the
     * collage test) can be compared or opened later.
     */
    static final File PICTURES = new File("src/test/pictures").getAbsoluteFile();

    @Before
    public void setUp() throws Exception {
        // Both calls run before every test, so each activity built afterwards starts from the same
        // permissions and picture set.
        Host.grantPermissions();
        Host.servePictures(PICTURES);
    }

    static HomeActivity home() {
        // setup() takes the activity through create, start and resume; the idle then runs 100 ms
        // of posted work so delayed UI from onCreate has happened before any assertion.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle(100);
        return home;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no row views until it is measured and laid out; this forces an
        // exact 480×800 pass so findViewByPosition can return the row, and it is null for a
        // position that doesn't fit on that screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static Intent next() {
        // Pops the next intent from Robolectric's record of activities started by the application,
        // or null when none is left; each call consumes one, so consecutive calls follow the order
        // in which the clicks started them.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent nextOf(Class<?> type) {
        Intent intent;
        // Skips started intents until one names the given class; intents without a component
        // (choosers, view intents) never match. Skipped intents are lost to later calls, and null
        // is returned once the queue is empty.
        while ((intent = next()) != null && !type.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
        }
        return intent;
    }

    @Test
    public void aToolCardOpensTheToolWithThePickedPicture() throws Exception {
        HomeActivity home = home();
        row(home.sliderList, 3).performClick(); // the Filter card
        Host.idle(100);
        Activity picker;
        // Walks the activities Host has recorded until the picker appears; if none does, picker is
        // null and the next line throws.
        while ((picker = Host.next()) != null && !(picker instanceof PickerActivity)) {
        }
        RecyclerView images = picker.findViewById(R.id.image_recycerview);
        // The picker fills its list after opening, so the test polls until all three served
        // pictures are listed.
        until(() -> images.getAdapter().getItemCount() == 3);
        // Selecting the first picture and pressing Done should finish the picker with RESULT_OK
        // and the chosen path under "selector_results".
        row(images, 0).findViewById(R.id.rfItem).performClick();
        picker.findViewById(R.id.tvDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        String path = picked.getStringArrayListExtra("selector_results").get(0);

        // Cleared so the size and pixel checks below can only pass on a bitmap assigned while this
        // result is handled.
        m0_2.o = null;
        // The picker's result is delivered by calling onActivityResult directly, with request code
        // 732.
        home.onActivityResult(732, Activity.RESULT_OK, picked);
        // A one-element array lets the lambda below store the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] tool = new Intent[1];
        until(() -> (tool[0] = nextOf(FilterActivity.class)) != null);
        assertNotNull(tool[0]);
        assertTrue(tool[0].getBooleanExtra("iFrom", false));
        assertEquals("openFilter", tool[0].getStringExtra(Constants.OPEN));
        // The picked file is decoded again independently; equal width, height and pixel (10,10)
        // show that the tool received that picture and not some other bitmap.
        Bitmap expected;
        try (FileInputStream in = new FileInputStream(path)) {
            expected = BitmapFactory.decodeStream(in);
        }
        assertEquals(expected.getWidth(), m0_2.o.getWidth());
        assertEquals(expected.getHeight(), m0_2.o.getHeight());
        assertEquals(expected.getPixel(10, 10), m0_2.o.getPixel(10, 10));
    }

    @Test
    public void aCollageNeedsAtLeastTwoPictures() throws Exception {
        HomeActivity home = home();
        row(home.sliderList, 0).performClick(); // the Collage card
        Host.idle(100);
        Intent pickerIntent = nextOf(PickerActivity.class);
        // The picker is opened with a limit of nine pictures for a collage.
        assertEquals(9, pickerIntent.getIntExtra("selector_max_image_number", 0));

        File[] files = PICTURES.listFiles();
        Intent one = new Intent().putStringArrayListExtra("selector_results", new ArrayList<>(Arrays.asList(files[0].getPath())));
        home.onActivityResult(732, Activity.RESULT_OK, one);
        assertEquals(home.getString(R.string.no_result_found), ShadowToast.getTextOfLatestToast());
        home.onActivityResult(732, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", new ArrayList<>()));
        assertEquals(home.getString(R.string.txt_select_picture), ShadowToast.getTextOfLatestToast());
        assertNull(nextOf(CollageActivity.class));

        // With two paths, CollageActivity receives the same list, in the same order, under
        // KEY_DATA_RESULT.
        ArrayList<String> two = new ArrayList<>(Arrays.asList(files[0].getPath(), files[1].getPath()));
        home.onActivityResult(732, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", two));
        Intent collage = nextOf(CollageActivity.class);
        assertEquals(two, collage.getStringArrayListExtra("KEY_DATA_RESULT"));
        assertEquals("openCollage", collage.getStringExtra(Constants.OPEN));
    }

    @Test
    public void theToolbarButtonOpensAndClosesTheDrawer() throws Exception {
        HomeActivity home = home();
        // android.R.id.home is the toolbar's home button; clickMenuItem returns true only when the
        // activity handles it.
        assertTrue(shadowOf(home).clickMenuItem(android.R.id.home));
        // 400 ms lets the drawer's slide finish before the translations are read.
        Host.idle(400);
        assertFalse(home.drawerClosed);
        // When open, the navigation view sits at its resting position and the content is pushed
        // right by exactly the drawer's width.
        assertEquals(0f, home.navigationView.getTranslationX(), 0.01f);
        assertEquals(home.navigationView.getWidth(), home.contentLayout.getTranslationX(), 0.01f);

        shadowOf(home).clickMenuItem(android.R.id.home);
        Host.idle(400);
        assertTrue(home.drawerClosed);
        assertEquals(0f, home.contentLayout.getTranslationX(), 0.01f);
    }

    @Test
    public void theThemeSwitchStoresDarkAndRecreatesHome() throws Exception {
        HomeActivity home = home();
        Switch theme = home.findViewById(R.id.iSwitch);
        // The switch starts checked, and one click stores dark=true in the "push" preferences.
        assertTrue(theme.isChecked());
        theme.performClick();
        assertTrue(home.getSharedPreferences("push", 0).getBoolean("dark", false));

        // A second HomeActivity reads that stored preference, so it shows the switch unchecked and
        // tv1 in white.
        HomeActivity dark = home();
        assertFalse(((Switch) dark.findViewById(R.id.iSwitch)).isChecked());
        assertEquals(dark.getColor(R.color.white), ((TextView) dark.findViewById(R.id.tv1)).getCurrentTextColor());
    }

    @Test
    public void aLanguageRowRestartsHomeInThatLanguage() throws Exception {
        HomeActivity home = home();
        // The first opening checks that Cancel closes the dialog; the second one makes an actual
        // choice.
        home.findViewById(R.id.iLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.iLanguage).performClick();
        dialog = ShadowDialog.getLatestDialog();
        RecyclerView languages = dialog.findViewById(R.id.rvLocale);
        row(languages, 2).findViewById(R.id.clFlag).performClick(); // French
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(home).getString("language_key", null));
        // Picking a language restarts HomeActivity in a new task: the mask test requires both
        // NEW_TASK and CLEAR_TASK to be set. The old activity finishes and the dialog closes.
        Intent restart = nextOf(HomeActivity.class);
        assertTrue((restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
        // Building an activity from the restart intent confirms that its resources now use the fr
        // locale.
        HomeActivity french = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Simulates the next app start: attaching a base context to a new PhotoX keeps the stored
        // key at fr and makes fr the JVM's default locale.
        PhotoX nextStart = new PhotoX();
        nextStart.attachBaseContext(RuntimeEnvironment.getApplication());
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(home).getString("language_key", null));
        assertEquals("fr", java.util.Locale.getDefault().getLanguage());
    }

    @Test
    public void theDrawerLinksSendTheirIntents() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.iShare).performClick();
        // Share goes out as a chooser that wraps an ACTION_SEND whose text ends with the package
        // name.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));

        home.findViewById(R.id.iFeedback).performClick();
        // Feedback is an ACTION_SENDTO with a bare mailto: URI and a fixed first recipient.
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        home.findViewById(R.id.iPrivacy).performClick();
        // For Privacy and More only the ACTION_VIEW action is checked, not the target.
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        home.findViewById(R.id.iMore).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());

        home.findViewById(R.id.iRate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Both pro entries open ProActivity, and the drawer is closed afterwards.
        home.findViewById(R.id.pro_version).performClick();
        assertEquals(ProActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.ivPro).performClick();
        assertEquals(ProActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(home.drawerClosed);
    }

    @Test
    public void theFolderMenuOpensMyWorks() throws Exception {
        HomeActivity home = home();
        // The folder item in the options menu opens WorkActivity.
        assertTrue(shadowOf(home).clickMenuItem(R.id.mFolder));
        assertEquals(WorkActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = home();
        // A first back press only arms the exit, so the activity stays open.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // 2100 ms is past the two-second window, so the press at 241 counts as a new first press
        // and the one 500 ms later finishes the activity.
        Host.idle(2100);
        // The first open's drawer shows by now: back only closes it
        assertFalse(home.drawerClosed);
        home.onBackPressed();
        assertTrue(home.drawerClosed);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        Host.idle(500);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPurchaseFromBillingHidesTheProBadges() throws Exception {
        HomeActivity home = home();
        // At launch billing is not ready in the test, and a toast says so.
        assertEquals(home.getString(R.string.billingnotready), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pro_version).getVisibility());
        BillingResult ok = new BillingResult(0, "");
        // A purchase whose JSON purchaseState is 4 changes nothing: the badge stays visible and
        // isSubactive stays false.
        home.billingClient.listener.onPurchasesUpdated(ok, Arrays.asList(new Purchase("{\"purchaseState\":4}", "")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.pro_version).getVisibility());
        assertFalse(Constants.isSubactive);

        // With purchaseState 0 both pro badges disappear and premiumPurchaseDone is stored in
        // "iap_pref".
        home.billingClient.listener.onPurchasesUpdated(ok, Arrays.asList(new Purchase("{\"purchaseState\":0}", "")));
        assertEquals(View.GONE, home.findViewById(R.id.pro_version).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ivPro).getVisibility());
        assertTrue(home.getSharedPreferences("iap_pref", 0).getBoolean("premiumPurchaseDone", false));
        // isSubactive is static and outlives the activity, so it is reset here for the tests that
        // follow in the same JVM.
        Constants.isSubactive = false;
    }

    @Test
    public void aPaidUserSeesNoProBadges() throws Exception {
        // as a purchase made on the Pro screen leaves the preferences
        RuntimeEnvironment.getApplication().getSharedPreferences("iap_pref", 0).edit().putBoolean("product", true).commit();
        // Either "product" or "premiumPurchaseDone" being true is enough to hide both badges; the
        // two cases are checked one after the other.
        HomeActivity home = home();
        assertEquals(View.GONE, home.findViewById(R.id.pro_version).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ivPro).getVisibility());
        home.findViewById(R.id.llEditor).performClick(); // straight to the picker, no ad
        assertNotNull(nextOf(PickerActivity.class));

        RuntimeEnvironment.getApplication().getSharedPreferences("iap_pref", 0).edit().putBoolean("product", false).putBoolean("premiumPurchaseDone", true).commit();
        home = home();
        assertEquals(View.GONE, home.findViewById(R.id.pro_version).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ivPro).getVisibility());
    }
}
