/*
 * Handles the result of a Dexter multi-permission request made from HomeActivity. When all
 * permissions are granted, it opens PickerActivity for a result with request code 732, passing the
 * tool's image limits and the activity's selectedPaths as the initial selection. If any permission
 * is permanently denied, it shows the settings dialog from AssetUtils. The two variants differ
 * only in that variant 0 also applies the enter and exit animations.
 */
package app.listeners2;

import android.content.Intent;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.PickerActivity;
import com.AI.photoEditor.removeBg.tools.HomeTools;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import p6.AssetUtils;

public final class PermissionCallback implements MultiplePermissionsListener {
    public final int variant;
    public final HomeActivity activity;

    public PermissionCallback(HomeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List permissions,
                                                   PermissionToken token) {
        // Every variant continues the request, so the rationale step never stops it and no
        // rationale is shown.
        switch (variant) {
            case 0:
                token.continuePermissionRequest();
                break;
            default:
                token.continuePermissionRequest();
                break;
        }
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        switch (variant) {
            case 0: {
                HomeActivity a = activity;
                // Nothing opens unless every requested permission was granted; a partial grant
                // skips the picker.
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(a, PickerActivity.class);
                    if (a.selectedTool == HomeTools.COLLAGE) {
                        a.selectedTool = HomeTools.COLLAGE;
                        // For collage the picker gets a maximum of 9 and a minimum of 2; any other
                        // tool gets 1 and 1.
                        intent.putExtra("selector_max_image_number", 9);
                        intent.putExtra("selector_min_image_size", 2);
                    } else {
                        intent.putExtra("selector_max_image_number", 1);
                        intent.putExtra("selector_min_image_size", 1);
                    }
                    intent.putStringArrayListExtra("selector_initial_selected_list", a.selectedPaths);
                    // Request code 732 is the value HomeActivity receives back with the picker's
                    // result.
                    a.startActivityForResult(intent, 732);
                    a.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                // Checked separately from the grant test, so a permanent denial still opens the
                // settings dialog.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AssetUtils.showSettingsDialog(a);
                    return;
                }
                return;
            }
            default: {
                HomeActivity a = activity;
                if (report.areAllPermissionsGranted()) {
                    Intent intent = new Intent(a, PickerActivity.class);
                    if (a.selectedTool == HomeTools.COLLAGE) {
                        intent.putExtra("selector_max_image_number", 9);
                        intent.putExtra("selector_min_image_size", 2);
                    } else {
                        intent.putExtra("selector_max_image_number", 1);
                        intent.putExtra("selector_min_image_size", 1);
                    }
                    intent.putStringArrayListExtra("selector_initial_selected_list", a.selectedPaths);
                    // Same launch as variant 0, but without overridePendingTransition, so no
                    // custom animation is applied.
                    a.startActivityForResult(intent, 732);
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    AssetUtils.showSettingsDialog(a);
                    return;
                }
                return;
            }
        }
    }
}
