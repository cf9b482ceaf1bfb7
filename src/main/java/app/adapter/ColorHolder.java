/*
 * Holds one color row's swatch and swap icon plus its ColorAdapter2. It installs a
 * ColorToggleListener on the whole row view, so a tap anywhere on the row is handled.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CircleView;

import recycler.ViewHolderRef;

public final class ColorHolder extends ViewHolderRef {

    public final CircleView swatch;
    public final ImageView refreshIcon;
    public final ColorAdapter2 adapter;

    public ColorHolder(ColorAdapter2 adapter, @NonNull View view) {
        super(view);
        this.adapter = adapter;
        this.swatch = view.findViewById(R.id.iColor);
        this.refreshIcon = view.findViewById(R.id.ivRefresh);
        // The listener receives this holder, from which it reads the tapped position and the
        // adapter.
        view.setOnClickListener(new ColorToggleListener(this));
    }
}
