/*
 * Handles a click on an export-size choice in the collage dialog. It parses the width and height
 * typed into two TextViews, scales the collage view's bitmap to that size, keeps the result in the
 * activity's scaledBitmap and hands it to a CollageSaveTask. The int given at construction picks
 * the branch: kinds 0 and 1 always save, while kind 2 and any other value save only when
 * Constants.isSubactive or the activity's isPurchased flag is set, and otherwise open ProActivity.
 * Every branch that returns normally dismisses the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.activities.CollageActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.constants.Constants;

public final class CollageSizeClickListener implements View.OnClickListener {
    public final int kind;
    public final TextView heightView;
    public final Dialog dialog;
    public final CollageActivity activity;
    public final TextView widthView;

    /**
     * The first TextView is read as the width and the second as the height, and the Dialog is
     * closed after each click.
     */
    public CollageSizeClickListener(CollageActivity collageActivity, TextView textView, TextView textView2, Dialog dialog, int i) {
        this.kind = i;
        this.activity = collageActivity;
        this.widthView = textView;
        this.heightView = textView2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.heightView;
        CollageActivity collageActivity = this.activity;
        Dialog dialog = this.dialog;
        TextView textView2 = this.widthView;
        switch (this.kind) {
            case 0:
                // Both fields must hold a plain decimal integer, because Integer.valueOf throws
                // NumberFormatException on empty or non-numeric text and createScaledBitmap throws
                // IllegalArgumentException for a size of zero or less; either exception comes
                // before dismiss, so the dialog stays open.
                collageActivity.scaledBitmap = Bitmap.createScaledBitmap(collageActivity.collageView.getBitmap(), Integer.valueOf(textView2.getText().toString()), Integer.valueOf(textView.getText().toString()), true);
                new CollageSaveTask(collageActivity, 1).execute(new Bitmap[]{collageActivity.scaledBitmap});
                dialog.dismiss();
                return;
            case 1:
                collageActivity.scaledBitmap = Bitmap.createScaledBitmap(collageActivity.collageView.getBitmap(), Integer.valueOf(textView2.getText().toString()), Integer.valueOf(textView.getText().toString()), true);
                new CollageSaveTask(collageActivity, 1).execute(new Bitmap[]{collageActivity.scaledBitmap});
                dialog.dismiss();
                return;
            case 2:
                int i = CollageActivity.DEFAULT_INDEX;
                collageActivity.getClass();
                // Larger sizes need an active subscription or an unlocked state
                if (Constants.isSubactive || collageActivity.isPurchased) {
                    collageActivity.scaledBitmap = Bitmap.createScaledBitmap(collageActivity.collageView.getBitmap(), Integer.valueOf(textView2.getText().toString()), Integer.valueOf(textView.getText().toString()), true);
                    new CollageSaveTask(collageActivity, 1).execute(new Bitmap[]{collageActivity.scaledBitmap});
                } else {
                    // Without either flag nothing is saved; the user is sent to ProActivity and
                    // the dialog still closes below.
                    collageActivity.startActivity(new Intent(collageActivity, ProActivity.class));
                    Log.e("ContentValues", "iClicked: Subscription Scren //// - CollageActivity308");
                }
                dialog.dismiss();
                return;
            default:
                int i2 = CollageActivity.DEFAULT_INDEX;
                collageActivity.getClass();
                if (Constants.isSubactive || collageActivity.isPurchased) {
                    collageActivity.scaledBitmap = Bitmap.createScaledBitmap(collageActivity.collageView.getBitmap(), Integer.valueOf(textView2.getText().toString()), Integer.valueOf(textView.getText().toString()), true);
                    new CollageSaveTask(collageActivity, 1).execute(new Bitmap[]{collageActivity.scaledBitmap});
                } else {
                    collageActivity.startActivity(new Intent(collageActivity, ProActivity.class));
                    Log.e("ContentValues", "iClicked: Subscription Scren //// - CollageActivity308");
                }
                dialog.dismiss();
                return;
        }
    }
}
