/*
 * Supplies the gesture callbacks for RecyclerItemTouchListener's detector. Answering true on
 * single tap up is what lets a tap open an adjustment. A long press only looks up the row under
 * the finger.
 */
package app.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ViewHolderRef;

public final class RecyclerLongPressListener
        extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerItemTouchListener touchListener;
    public final RecyclerView recyclerView;

    public RecyclerLongPressListener(RecyclerItemTouchListener touchListener, RecyclerView recyclerView) {
        this.touchListener = touchListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View view = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null && this.touchListener.clickTarget != null) {
            RecyclerView.ViewHolder viewHolderRef = this.recyclerView.getChildViewHolder(view);
            if (viewHolderRef != null) {
                viewHolderRef.getPosition();
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // This value becomes GestureDetector.onTouchEvent's result for the up event, which is the
        // condition RecyclerItemTouchListener checks before opening a fragment.
        return true;
    }
}
