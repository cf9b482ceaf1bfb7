/*
 * Click handler for the editor's resize dialog. It reads width and height from two text views,
 * scales the editor's current bitmap to that size into cachedBitmap, and starts EditorBitmapTask
 * with argument 1. Modes 0 and 1 resize for every user. Mode 2 and any other mode resize only with
 * an active subscription or a purchase, and otherwise open ProActivity instead. The dialog closes
 * after a resize or after ProActivity opens.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.activities.EditorActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.constants.Constants;

public final class EditorResizeClickListener implements View.OnClickListener {
    /**
     * textView supplies the width and textView2 the height; both are read as decimal integers at
     * click time, not here.
     */
    public EditorResizeClickListener(EditorActivity editorActivity, TextView textView, TextView textView2, Dialog dialog, int mode) {
        this.mode = mode;
        this.editor = editorActivity;
        this.widthView = textView;
        this.heightView = textView2;
        this.dialog = dialog;
    }

    private final int mode;
    private final EditorActivity editor;
    private final TextView widthView;
    private final TextView heightView;
    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        try {
        switch (this.mode) {
            case 0: {
                EditorActivity editor = this.editor;
                // Example: width "1080" and height "720" give a 1080x720 bitmap scaled with
                // filtering; cachedBitmap must be set before the task starts, because the task is
                // handed only the editor and a mode.
                editor.cachedBitmap = Bitmap.createScaledBitmap(
                        editor.photoEditorView.getCurrentBitmap(),
                        Integer.valueOf(this.widthView.getText().toString()),
                        Integer.valueOf(this.heightView.getText().toString()), true);
                new EditorBitmapTask(editor, 1).execute(new Void[0]);
                // Reached only if parsing and scaling succeeded, so bad input leaves the dialog
                // open.
                this.dialog.dismiss();
                break;
            }
            case 1: {
                EditorActivity editor = this.editor;
                editor.cachedBitmap = Bitmap.createScaledBitmap(
                        editor.photoEditorView.getCurrentBitmap(),
                        Integer.valueOf(this.widthView.getText().toString()),
                        Integer.valueOf(this.heightView.getText().toString()), true);
                new EditorBitmapTask(editor, 1).execute(new Void[0]);
                this.dialog.dismiss();
                break;
            }
            case 2: {
                EditorActivity editor = this.editor;
                // Without a subscription or purchase no size is parsed: ProActivity opens and the
                // dialog still closes.
                if (Constants.isSubactive || editor.isPurchased) {
                    editor.cachedBitmap = Bitmap.createScaledBitmap(editor.photoEditorView.getCurrentBitmap(),
                            Integer.valueOf(this.widthView.getText().toString()),
                            Integer.valueOf(this.heightView.getText().toString()), true);
                    new EditorBitmapTask(editor, 1).execute(new Void[0]);
                } else {
                    editor.startActivity(new Intent(editor, ProActivity.class));
                    Log.e("EditorActivity", "iClicked: Subscription Scren //// - EditorActivity308");
                }
                this.dialog.dismiss();
                break;
            }
            default: {
                EditorActivity editor = this.editor;
                if (Constants.isSubactive || editor.isPurchased) {
                    editor.cachedBitmap = Bitmap.createScaledBitmap(editor.photoEditorView.getCurrentBitmap(),
                            Integer.valueOf(this.widthView.getText().toString()),
                            Integer.valueOf(this.heightView.getText().toString()), true);
                    new EditorBitmapTask(editor, 1).execute(new Void[0]);
                } else {
                    editor.startActivity(new Intent(editor, ProActivity.class));
                    Log.e("EditorActivity", "iClicked: Subscription Scren //// - EditorActivity308");
                }
                this.dialog.dismiss();
                break;
            }
        }
        } catch (IllegalArgumentException e) {
            // Empty, non-numeric or non-positive size: nothing is resized and the dialog stays open.
            Log.e("EditorActivity", "resize: invalid size", e);
        }
    }

}
