package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.activities.ShareActivity;
import com.AI.photoEditor.removeBg.constants.Constants;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ShareActivity a = activity;
        String path = a.imageFile.getPath();
        String whatsappPackage = Constants.WHATSAPP;
        try {
            // The authority is the package name plus .provider and must match a FileProvider
            // declared for this app. getUriForFile throws IllegalArgumentException when the file
            // lies outside that provider's configured paths, which also ends in the catch below.
            String authority = a.getApplicationContext().getPackageName() + ".provider";
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(a, authority, file);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // setPackage limits the share to the app in Constants.WHATSAPP. If that app is
            // missing, startActivity throws ActivityNotFoundException, which is caught, printed
            // and reported to the user.
            intent.setPackage(whatsappPackage);
            a.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(a, "Unable to share image", Toast.LENGTH_SHORT).show();
        }
    }
}
