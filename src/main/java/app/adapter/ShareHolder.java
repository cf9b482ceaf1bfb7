/*
 * Shows a thumbnail for one saved file. On a tap, it opens that file in another app through a
 * FileProvider content URI. It reads the file list from its MediaAdapter's data and does nothing
 * while the adapter's items field is null.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.WorkActivity;

import recycler.ViewHolderRef;

import java.io.File;
import java.util.ArrayList;

public final class ShareHolder extends ViewHolderRef implements View.OnClickListener {

    public final ImageView thumbnail;
    public final MediaAdapter adapter;

    public ShareHolder(MediaAdapter adapter, @NonNull View view) {
        super(view);

        this.adapter = adapter;
        thumbnail = view.findViewById(R.id.ivItem);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View listener) {
        Object itemListener = adapter.items;
        if (itemListener != null) {
            androidx.fragment.app.l_2 workListener = (androidx.fragment.app.l_2) itemListener;
            // The position indexes the adapter's data list of files, and the path is turned back
            // into a File for the provider lookup.
            String absolutePath = ((ArrayList<File>) adapter.data).get(getPosition()).getAbsolutePath();

            // open the saved image in an external viewer
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Context context = (WorkActivity) workListener.b;
            // The authority must match the app's declared provider, and the file must lie under
            // one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(context.getApplicationContext(),
                    "com.AI.photoEditor.removeBg.provider", new File(absolutePath)), "image/*");
            // 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus FLAG_GRANT_WRITE_URI_PERMISSION (2),
            // letting the receiving app open the content URI.
            intent.addFlags(3);
            context.startActivity(intent);
        }
    }
}
