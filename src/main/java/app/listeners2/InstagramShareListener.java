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

public final class InstagramShareListener implements View.OnClickListener {
    private final ShareActivity activity;

    public InstagramShareListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        String filepath = shareActivity.imageFile.getPath();
        String packageName = Constants.INSTAGRAM;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        try {
            Context context = shareActivity.getApplicationContext();
            // The authority must match a FileProvider declared as the app's package name plus
            // ".provider"; otherwise getUriForFile throws and the toast appears.
            String authority = context.getPackageName() + ".provider";
            File file = new File(filepath);
            Uri photoURI = FileProvider.getUriForFile(shareActivity, authority, file);
            share.putExtra(Intent.EXTRA_STREAM, photoURI);
            // Limited to one app. If that app is missing, startActivity throws and the catch below
            // logs it and tells the user.
            share.setPackage(packageName);
            shareActivity.startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(shareActivity, "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }
}
