// Thin class under another name of RecyclerView.Adapter (served androidx RecyclerView): the app's adapters create rows with the RecyclerView as parent.
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase extends RecyclerView.Adapter<ViewHolderRef> {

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
