// Thin class under another name of RecyclerView.ViewHolder (served androidx RecyclerView): the app's row holders extend it.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderRef extends RecyclerView.ViewHolder {
    public ViewHolderRef(View itemView) {
        super(itemView);
    }
}
