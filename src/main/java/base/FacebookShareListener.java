package base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.activities.ShareActivity;
import com.AI.photoEditor.removeBg.constants.Constants;

import java.io.File;

/**
 * Shares the current image file with the Facebook app only, through a content URI.
 */
public final class FacebookShareListener implements View.OnClickListener {
    private final ShareActivity activity;

    public FacebookShareListener(ShareActivity shareActivity) {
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
            // A missing Facebook app makes startActivity throw; the catch below logs it and tells the user.
            share.setPackage(Constants.FACEBOOK);
            shareActivity.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(shareActivity, "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }
}
