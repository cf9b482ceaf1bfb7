/*
 * Shows the image file named by the "path" extra and gives each share button its own click
 * listener; the menu can return to HomeActivity. onResume uses the static resumed flag to tell the
 * first resume in the process from later ones. While the device is connected, it also counts
 * resumes in the "APP" preferences to decide when to offer the rating dialog.
 */
package com.AI.photoEditor.removeBg.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.dialogs.RateDialog;

import app.ui.BaseActivity;
import base.FacebookShareListener;
import app.listeners2.InstagramShareListener;
import base.OtherShareListener;
import app.listeners2.ShareClickListener;
import app.listeners2.TwitterShareListener;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.views.RoundImage;
import com.bumptech.glide.Glide;

import java.io.File;

public class ShareActivity extends BaseActivity {
    /**
     * These are static, so they persist across ShareActivity instances for the life of the
     * process.
     */
    public static Boolean resumed = false;
    public static boolean adShown = false;
    public File imageFile;
    public RoundImage previewImage;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        applyTheme();
        super.onCreate(bundle);
        setContentView(R.layout.activity_share);

        setupSystemBars();
        // Requires an extras bundle with "path"; a missing bundle throws a NullPointerException
        // here.
        String string = getIntent().getExtras().getString("path");
        imageFile = new File(string);
        previewImage = (RoundImage) findViewById(R.id.iView);
        // Glide loads the file asynchronously, bound to the application context rather than to
        // this activity.
        Glide.with(getApplicationContext()).load(imageFile).into(previewImage);
        findViewById(R.id.ivFb).setOnClickListener(new FacebookShareListener(this));

        findViewById(R.id.llShare).setVisibility(View.VISIBLE);

        findViewById(R.id.ivInsta).setOnClickListener(new InstagramShareListener(this));

        findViewById(R.id.ivOther).setOnClickListener(new OtherShareListener(this));
        findViewById(R.id.ivTwitter).setOnClickListener(new TwitterShareListener(this));
        findViewById(R.id.ivWhats).setOnClickListener(new ShareClickListener(this));


    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        } else if (menuItem.getItemId() != R.id.mHome) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            Intent intent = new Intent(ShareActivity.this, HomeActivity.class);
            // Starts HomeActivity with flag value 67108864 and finishes this screen.
            intent.setFlags(67108864);
            startActivity(intent);
            finish();
            return true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the first resume in the process takes the else branch; every later one, including
        // resumes of new instances, sets adShown.
        if (resumed) {
            Log.e("ShareActivity", "onResume: is First Time- ShowAds'''' +");
            adShown = true;
        } else {
            resumed = Boolean.TRUE;
            Log.e("ShareActivity", "onResume: is First Time- DontShowAds'''' +");
        }

        if (Config.iConnected(this)) {

            // The counter defaults to 1 and is checked before it is incremented. For example, the
            // first connected resume reads 1 and writes 2, and the sixth reads 6 and shows the
            // dialog; this repeats at 12, 18 and so on until "is_rated_2" is true.
            if (!(this.getApplicationContext().getSharedPreferences("APP", 0).getBoolean("is_rated_2", false)) && (this.getApplicationContext().getSharedPreferences("APP", 0).getInt("counter", 1)) % 6 == 0) {
                RateDialog rateDialog = new RateDialog(this);
                rateDialog.show();

            }

            SharedPreferences sp = this.getApplicationContext().getSharedPreferences("APP", 0);
            SharedPreferences.Editor editor = sp.edit();
            // The counter is incremented only inside the connectivity check, so resumes while
            // offline are not counted and never show the dialog.
            editor.putInt("counter", sp.getInt("counter", 1) + 1);
            editor.apply();
        }
    }
}
