/*
 * Holds one DetailsAdapter row's views (title, item image, pro and ad image views, item layout,
 * two CornerLayout containers and two plain views), found by id once. Clicks on the whole row go
 * to a ToolClickListener given this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CornerLayout;

import h1.f1_2;

public final class ToolViewHolder extends f1_2 {

    public final DetailsAdapter owner;
    public final TextView title;
    public final ImageView item;
    public final ImageView ad;
    public final ImageView pro;
    public final LinearLayout itemLayout;
    public final CornerLayout itemCorner;
    public final CornerLayout noneCorner;

    public final View line;
    public final View loneView;

    /**
     * Lookups run once per holder, so binding code reuses these fields instead of calling
     * findViewById again. An id absent from the layout leaves its field null, while a view of
     * another type under that id makes its cast throw.
     */
    public ToolViewHolder(DetailsAdapter adapter, View view) {
        super(view);
        owner = adapter;
        title = (TextView) view.findViewById(R.id.iTitle);
        item = (ImageView) view.findViewById(R.id.iItem);
        ImageView circle =
                (ImageView) view.findViewById(R.id.iCircle);
        ImageView adjust =
                (ImageView) view.findViewById(R.id.iAdjust);
        pro = (ImageView) view.findViewById(R.id.ivPro);
        ad = (ImageView) view.findViewById(R.id.ivAd);
        itemLayout =
                (LinearLayout) view.findViewById(R.id.oItem);
        ImageView none = (ImageView) view.findViewById(R.id.iNone);
        itemCorner =
                (CornerLayout) view.findViewById(R.id.eItem);
        noneCorner =
                (CornerLayout) view.findViewById(R.id.eNone);
        line = ((View) (view.findViewById(R.id.iLine)));
        loneView = view.findViewById(R.id.iLone);
        view.setTag(view);
        view.setOnClickListener(new ToolClickListener(this));


    }
}
