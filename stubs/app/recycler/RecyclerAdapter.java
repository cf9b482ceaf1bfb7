// Thin class under the app's name for RecyclerView.Adapter: hands on to the served RecyclerView.
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolderRef> {

    // Subclasses create their rows with the RecyclerView as parent.
    public abstract ViewHolderRef onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final ViewHolderRef onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** notifyDataSetChanged() */
    public final void d() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
