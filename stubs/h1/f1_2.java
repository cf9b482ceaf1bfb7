// Thin class under an obfuscated name of RecyclerView.ViewHolder (served androidx RecyclerView); the same type as recycler.ViewHolderRef.
package h1;

import android.view.View;

public class f1_2 extends recycler.ViewHolderRef {
    public f1_2(View itemView) {
        super(itemView);
    }
}
