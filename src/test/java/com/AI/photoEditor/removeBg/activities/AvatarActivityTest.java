/*
 * Builds AvatarActivity after placing an 80 by 80 magenta capture in m0_2.o. It then checks that
 * the capture appears in the Facebook, Instagram and WhatsApp CornerImage previews.
 */
package com.AI.photoEditor.removeBg.activities;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerImage;
import com.google.android.play.core.assetpacks.m0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvatarActivityTest {

    @Test
    public void theCaptureIsPreviewedInTheThreeProfileShapes() throws Exception {
        Bitmap capture = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        capture.eraseColor(Color.MAGENTA);
        m0_2.o = capture; // as the art and pattern screens hand it over
        AvatarActivity avatar = Robolectric.buildActivity(AvatarActivity.class).setup().get();
        // assertSame requires each preview to hold the capture object itself. A copy or a scaled
        // bitmap would fail even if its pixels matched.
        for (int id : new int[]{R.id.ivFacebook, R.id.ivInstagram, R.id.ivWhatsapp}) {
            assertSame(capture, ((BitmapDrawable) ((CornerImage) avatar.findViewById(id)).getDrawable()).getBitmap());
        }
    }
}
