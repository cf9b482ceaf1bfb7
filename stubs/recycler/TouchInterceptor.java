// Thin interface under another name of RecyclerView.OnItemTouchListener (served androidx RecyclerView), with the short method forms its implementer uses.
package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchInterceptor extends RecyclerView.OnItemTouchListener {
    void onTouchEvent(MotionEvent e);

    void onRequestDisallowIntercept();

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        onTouchEvent(e);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallow) {
        onRequestDisallowIntercept();
    }
}
