/*
 * Opens an adjustment editor when a row of a RecyclerView is tapped. Each intercepted event goes
 * to a GestureDetector whose RecyclerLongPressListener answers true on single tap up. On that tap,
 * the position of the row under the finger picks a label from callback.b and the matching
 * adjustment. A fragment built from them replaces the R.id.iSlide container in the activity held
 * in callback.c. Interception always returns false, so the RecyclerView keeps handling scrolling
 * itself and the empty onTouchEvent is not called.
 */
package app.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adjust.AdjustmentBase;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.AdjustActivity;
import com.AI.photoEditor.removeBg.activities.BackdropActivity;
import com.AI.photoEditor.removeBg.model.AdjustModel;
import com.google.android.gms.internal.measurement.o3_2;

import recycler.TouchInterceptor;
import recycler.ViewHolderRef;

import java.util.ArrayList;

import ui.backdrop.BackdropAdjustFragment;
import ui.backdrop.ThreeSeekBarFragment;

public final class RecyclerItemTouchListener implements TouchInterceptor {
    public final GestureDetector gestureDetector;
    /**
     * May be null, in which case taps are ignored.
     */
    public final ClickTarget clickTarget;

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, o3_2 clickTarget) {
        this.clickTarget = clickTarget;
        this.gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView));
    }

    @Override
    public final void onTouchEvent(MotionEvent e) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector is called last, so it only sees events that land on a row while a click
        // target exists.
        if (child != null && this.clickTarget != null && this.gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder viewHolderRef = recyclerView.getChildViewHolder(child);
            // A missing holder counts as -1; any negative position returns without opening
            // anything.
            int n = viewHolderRef != null ? viewHolderRef.getPosition() : -1;
            if (n < 0) {
                return false;
            }
            o3_2 callback = (o3_2) this.clickTarget;
            // 12 is the adjust screen, any other value the backdrop screen
            switch (callback.a) {
                default: {
                    BackdropActivity backdropActivity =
                            (BackdropActivity) callback.c;
                    FragmentManager fragmentManager = backdropActivity.getSupportFragmentManager();
                    // callback.b must hold AdjustModel entries in the same order as the activity's
                    // filterItems, with at least n + 1 items, since both are read at n.
                    String adjustModel =
                            ((AdjustModel) ((ArrayList<?>) callback.b).get(n)).getText();
                    AdjustmentBase adjustmentBase =
                            backdropActivity.filterItems.get(n);
                    fragmentManager.getClass();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    ((BackdropActivity) callback.c).effectController =
                            new BackdropAdjustFragment(n, adjustModel, adjustmentBase);
                    transaction.replace(R.id.iSlide, ((BackdropActivity) callback.c).effectController);
                    // commit only schedules the replacement, which runs later on the main thread.
                    transaction.commit();
                    return false;
                }
                case 12:
                    AdjustActivity adjustActivity =
                            (AdjustActivity) callback.c;
                    FragmentManager adjustFragmentManager = adjustActivity.getSupportFragmentManager();
                    adjustFragmentManager.getClass();
                    FragmentTransaction adjustTransaction = adjustFragmentManager.beginTransaction();
                    String adjustModel2 =
                            ((AdjustModel) ((ArrayList<?>) callback.b).get(n)).getText();
                    // Same index rule as the backdrop branch, applied to the activity's tools
                    // list.
                    AdjustmentBase adjustmentBase2 = ((AdjustActivity) callback.c).tools.get(n);
                    ((AdjustActivity) callback.c).toolFragment =
                            new ThreeSeekBarFragment(n, adjustModel2, adjustmentBase2);
                    adjustTransaction.replace(R.id.iSlide,
                            ((AdjustActivity) callback.c).toolFragment);
                    adjustTransaction.commit();
                    ((AdjustActivity) callback.c).toolList.setVisibility(View.GONE);
                    return false;
            }
        }
        return false;
    }

    @Override
    public final void onRequestDisallowIntercept() {
    }
}
