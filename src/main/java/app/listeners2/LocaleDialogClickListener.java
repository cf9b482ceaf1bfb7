/*
 * Builds and shows a language picker when clicked. The picker is a cancelable, untitled dialog
 * with a transparent background anchored to the bottom of the screen, holding a RecyclerView whose
 * MultiItemAdapter lists items made by Config.eTool from the flagIcon and flagName arrays. The
 * adapter's data field is set to an o3_2 built from the activity, the dialog and 17, and the
 * tvCancel view closes the dialog through CancelDialogClickListener. The drawer is reset after the
 * dialog is shown.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.constants.Config;

import app.adapter.MultiItemAdapter;
import recycler.ListItemAnimator;

public final class LocaleDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public LocaleDialogClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        final HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        final Dialog dialog = new Dialog(homeActivity, R.style.Theme_Dialog);
        // Feature 1 is Window.FEATURE_NO_TITLE, and Android requires it to be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        homeActivity.getWindow().setLayout(-1, -1);
        // Gravity 80 is Gravity.BOTTOM.
        attributes.gravity = 80;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_locale);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvLocale);
        recyclerView.setItemAnimator(new ListItemAnimator());
        MultiItemAdapter multiItemAdapter = new MultiItemAdapter(homeActivity.getApplicationContext(), Config.eTool(homeActivity, R.array.flagIcon, R.array.flagName));
        recyclerView.setAdapter(multiItemAdapter);
        multiItemAdapter.data = new com.google.android.gms.internal.measurement.o3_2(homeActivity, dialog, 17);
        dialog.findViewById(R.id.tvCancel).setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.show();
        homeActivity.resetDrawer();
    }
}
