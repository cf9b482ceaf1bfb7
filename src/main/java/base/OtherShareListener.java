/*
 * Builds an ACTION_SEND intent for the share screen's image file and exposes the file through the
 * app's FileProvider authority, which is the package name plus ".provider". It then opens the
 * system chooser.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.activities.ShareActivity;

import java.io.File;

/**
 * Shares the current image file with any app the user picks from the chooser.
 */
public final class OtherShareListener implements View.OnClickListener {
    private final ShareActivity activity;

    public OtherShareListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        try {
            Context context = shareActivity.getApplicationContext();
            Uri photoURI = FileProvider.getUriForFile(shareActivity, context.getPackageName() + ".provider",
                    new File(shareActivity.imageFile.getPath()));
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Without this flag the receiving app can't read the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareActivity.startActivity(Intent.createChooser(share, "Share image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
