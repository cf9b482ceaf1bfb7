package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.google.android.play.core.assetpacks.m0_2;

import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import catalogue.CatalogueHost;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private Bitmap picture;

    /** Home's Filter tool with a picked picture, as the program opens it, on a device with GLES 2. */
    private FilterActivity open() throws Exception {
        CatalogueHost.start();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.selectedTool = HomeTools.FILTER;
        picture = BitmapFactory.decodeStream(new FileInputStream("src/test/pictures/portrait.png"));
        home.openSelectedTool(picture);
        return (FilterActivity) Host.next();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the action and the looper until GPUImage reads its result back through EGL, which
     * Robolectric has no native code for: the point where these jobs stop here.
     */
    static void stopsAtGl(Runnable action) throws Exception {
        try {
            action.run();
            for (int i = 0; i < 200; i++) {
                Host.idle(20);
                Thread.sleep(20);
            }
        } catch (RuntimeException | LinkageError e) {
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                if (String.valueOf(cause.getMessage()).contains("gles_jni")) {
                    return;
                }
            }
            throw e;
        }
        fail("the job never reached GL");
    }

    /** The text of the app's own toast view once it shows. */
    static String toast() throws Exception {
        for (int i = 0; i < 100; i++) {
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast.getView() != null) {
                return ((TextView) toast.getView().findViewById(R.id.msg)).getText().toString();
            }
            Host.idle(20);
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void opensWithThePictureAndTheNoneCellSelected() throws Exception {
        FilterActivity filter = open();
        assertSame(picture, ((BitmapDrawable) filter.mainImageView.getDrawable()).getBitmap());
        assertEquals(246, filter.styleList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(filter.styleList, 0).findViewById(R.id.eNone).getVisibility());
        assertEquals(View.GONE, filter.filterSeekBar.getVisibility());
    }

    @Test
    public void aTabScrollsTheListToItsFilters() throws Exception {
        FilterActivity filter = open();
        filter.tabLayout.getTabAt(2).select();
        Host.idle(100);
        assertEquals(10, ((LinearLayoutManager) filter.styleList.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aFilterDownloadsItsLookupTableAndRendersThroughGl() throws Exception {
        FilterActivity filter = open();
        stopsAtGl(() -> row(filter.styleList, 1).performClick());
        // The table reached the lookup filter and the picture the processor; only the read-back is left.
        assertEquals(64, filter.sourceBitmap.getWidth());
        assertSame(filter.sourceBitmap, filter.filterEffect.getBitmap());
        assertEquals(View.GONE, filter.findViewById(R.id.ivGone).getVisibility());
        // Compare shows the picture while held, and the filter again on release.
        View compare = filter.findViewById(R.id.ivCompare);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertSame(picture, ((BitmapDrawable) filter.mainImageView.getDrawable()).getBitmap());
        stopsAtGl(() -> compare.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0)));
    }

    @Test
    public void theAdjustIconTogglesTheStrengthBarThatRendersThroughGl() throws Exception {
        FilterActivity filter = open();
        row(filter.styleList, 0).findViewById(R.id.iAdjust).performClick();
        assertEquals(View.VISIBLE, filter.filterSeekBar.getVisibility());
        stopsAtGl(() -> filter.filterSeekBar.setProgress(30));
        TextView value = filter.findViewById(R.id.tvValue);
        assertEquals("30 %", value.getText().toString());
        assertEquals(View.VISIBLE, value.getVisibility());
        row(filter.styleList, 0).findViewById(R.id.iAdjust).performClick();
        assertEquals(View.GONE, filter.filterSeekBar.getVisibility());
        // Tapping the none cell hides the strength controls and shows the picture as it came.
        row(filter.styleList, 0).findViewById(R.id.iAdjust).performClick();
        row(filter.styleList, 0).performClick();
        assertEquals(View.GONE, filter.filterSeekBar.getVisibility());
        assertEquals(View.GONE, value.getVisibility());
        assertSame(picture, ((BitmapDrawable) filter.mainImageView.getDrawable()).getBitmap());
    }

    @Test
    public void proAndAdItemsAreGatedForAnUnpaidUser() throws Exception {
        FilterActivity filter = open();
        row(filter.styleList, 4).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        row(filter.styleList, 4).findViewById(R.id.iAdjust).performClick();
        assertEquals(ProActivity.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());

        row(filter.styleList, 7).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No rewarded ad loads here: the ad fails, and the chosen filter loads all the same.
        stopsAtGl(() -> dialog.findViewById(R.id.iWatch).performClick());
        assertFalse(dialog.isShowing());
        assertEquals(64, filter.sourceBitmap.getWidth());
        assertFalse(filter.adWatched);
    }

    @Test
    public void aFilterThatFailsToDownloadSaysTheNetworkIsUnavailable() throws Exception {
        FilterActivity filter = open();
        filter.filterModel.getData().get(0).getDetails().get(1).setImage("fl/missing.png");
        row(filter.styleList, 1).performClick();
        assertEquals(filter.getString(R.string.network_is_unavailable), toast());
    }

    @Test
    public void saveHandsTheShownPictureBackToTheEditor() throws Exception {
        FilterActivity filter = open();
        m0_2.o = null;
        shadowOf(filter).clickMenuItem(R.id.mSave);
        assertSame(picture, m0_2.o);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("done", shadowOf(filter).getResultIntent().getStringExtra("done"));
        Intent editor = shadowOf(filter).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(filter.isFinishing());
    }
}
