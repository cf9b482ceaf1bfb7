/*
 * Holds one row's CollageSquareView, found by id at construction, so binding code can reach it
 * without repeating the lookup. A rounded container is also looked up.
 */
package app.adapter;

import android.view.View;

import com.AI.photoEditor.removeBg.Editor.collage.CollageSquareView;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

import recycler.ViewHolderRef;

public final class SquareViewHolder extends ViewHolderRef {
    public final CollageSquareView squareView;

    public SquareViewHolder(View view) {
        super(view);
        this.squareView = (CollageSquareView) view.findViewById(R.id.squareCollageView);
        CornerLayout cornerLayout = (CornerLayout) view.findViewById(R.id.rfItem);
    }
}
