/*
 * Finds the image, title and ad badge views of one row once and registers itself as the row's
 * click listener. On a tap it reads its current position and ignores a negative one. Otherwise it
 * stores that position in the adapter's selected field and redraws all rows. It then passes that
 * row's MaskFramePair, taken from the static SplashAdapter.items list, to adapter.listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;

import h1.f1_2;

/**
 * Row of the splash style list (item_list). A tap highlights the row and hands its style to the
 * adapter's callback.
 */
public final class SplashViewHolder extends f1_2 implements View.OnClickListener {
    public final SplashAdapter adapter;
    public final ImageView image;
    public final TextView title;
    public final ImageView badge;

    public SplashViewHolder(SplashAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = view.findViewById(R.id.iItem);
        title = view.findViewById(R.id.iTitle);
        badge = view.findViewById(R.id.ivAd);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position < 0) {
            return;
        }
        // selected is set before the redraw so the rebound rows see the new choice; the callback
        // runs last.
        adapter.selected = position;
        adapter.notifyDataSetChanged();
        adapter.listener.onSplashSelected(((SplashItem) SplashAdapter.items.get(position)).pair);
    }
}
