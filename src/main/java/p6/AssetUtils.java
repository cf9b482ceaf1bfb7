package p6;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.AI.photoEditor.removeBg.activities.HomeActivity;

/**
 * Shown after a storage permission was denied for good: it can then only be granted from the
 * app's system settings page.
 */
public final class AssetUtils {

    public static void showSettingsDialog(HomeActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("This app needs access to your pictures. You can grant it in the app settings.")
                .setPositiveButton("Go to settings", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 101);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
