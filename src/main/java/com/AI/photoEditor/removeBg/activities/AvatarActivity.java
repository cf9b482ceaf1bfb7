/*
 * Shows the bitmap read from m0_2.o in three rounded previews labelled Facebook, Instagram and
 * WhatsApp, with only back navigation.
 */
package com.AI.photoEditor.removeBg.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;

import app.ui.BaseActivity;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerImage;
import com.google.android.play.core.assetpacks.m0_2;

public class AvatarActivity extends BaseActivity {
    /**
     * Static, so a null m0_2.o leaves the bitmap from an earlier visit in place.
     */
    public static Bitmap sharedBitmap;
    public CornerImage facebookImage;
    public CornerImage instagramImage;
    public CornerImage whatsappImage;

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate(Bundle bundle) {
        preCreate();
        super.onCreate(bundle);
        setContentView(R.layout.activity_avatar);
        postCreate();


        Bitmap savedBitmap;
        if ((savedBitmap = m0_2.o) != null)
            sharedBitmap = savedBitmap;

        facebookImage = findViewById(R.id.ivFacebook);
        instagramImage = findViewById(R.id.ivInstagram);
        whatsappImage = findViewById(R.id.ivWhatsapp);

        // The same bitmap object is set on all three previews, so no copies are made here.
        facebookImage.setImageBitmap(sharedBitmap);
        instagramImage.setImageBitmap(sharedBitmap);
        whatsappImage.setImageBitmap(sharedBitmap);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

}
