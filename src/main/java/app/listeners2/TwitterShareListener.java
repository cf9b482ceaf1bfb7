package app.listeners2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.activities.ShareActivity;
import com.AI.photoEditor.removeBg.constants.Constants;

import java.io.File;

public final class TwitterShareListener implements View.OnClickListener {
    private final ShareActivity activity;

    public TwitterShareListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        String filepath = shareActivity.imageFile.getPath();
        String packageName = Constants.TWITTER;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        try {
            Context context = shareActivity.getApplicationContext();
            // The authority is the package name plus ".provider" and must match the declared
            // FileProvider, or getUriForFile throws into the catch.
            String authority = context.getPackageName() + ".provider";
            File file = new File(filepath);
            Uri photoURI2 = FileProvider.getUriForFile(shareActivity, authority, file);
            share.putExtra(Intent.EXTRA_STREAM, photoURI2);
            // If the target app is missing, startActivity throws and the catch tells the user.
            share.setPackage(packageName);
            shareActivity.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(shareActivity, "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }
}
