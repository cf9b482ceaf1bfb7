// Thin class under an obfuscated name of RecyclerView.Adapter (served androidx RecyclerView): a() = getItemCount, g() = onCreateViewHolder, f() = onBindViewHolder.
package h1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class g0_2 extends RecyclerView.Adapter<f1_2> {
    public abstract int a();

    public abstract f1_2 g(RecyclerView parent, int viewType);

    public abstract void f(f1_2 holder, int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final f1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g((RecyclerView) parent, viewType);
    }

    @Override
    public final void onBindViewHolder(f1_2 holder, int position) {
        f(holder, position);
    }
}
