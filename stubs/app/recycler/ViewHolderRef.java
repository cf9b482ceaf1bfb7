// Thin class under the app's name for RecyclerView.ViewHolder: hands on to the served RecyclerView.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderRef extends RecyclerView.ViewHolder {
    public ViewHolderRef(View itemView) {
        super(itemView);
    }
}
