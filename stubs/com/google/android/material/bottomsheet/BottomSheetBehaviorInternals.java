// Stand-in for BottomSheetBehavior's package-private fields that MultiTask case 20 reads (drag helper, state).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehaviorInternals<V extends View> extends BottomSheetBehavior<V> {
    public t0.d_2 M;
    public int L;

    /** Sets the state without animating. */
    public void A(int state) {
        L = state;
    }
}
