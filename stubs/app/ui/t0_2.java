// Stand-in for appcompat's WindowDecorActionBar (library internal, obfuscated name): the parts an action mode uses.
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public class t0_2 {
    public final Context k;
    public final ActionBarOverlayLayout m;
    public final ActionBarContextView p;
    // The current action mode, and the one finished while its end was deferred.
    public i.b_2 s;
    public i.b_2 t;
    public i.a_2 u;
    // Defer the callback's end of a finished mode.
    public boolean A;
    public boolean F;

    public t0_2(Context context, ActionBarOverlayLayout overlay, ActionBarContextView contextView) {
        this.k = context;
        this.m = overlay;
        this.p = contextView;
    }

    /** Shows the context bar for an action mode, or hides it. */
    public void e0(boolean toActionMode) {
        p.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }

    /** appcompat's context bar with the fields an action mode reads. */
    public static class ActionBarContextView extends androidx.appcompat.widget.ActionBarContextView {
        // Close button, title-optional flag and menu presenter.
        public View k;
        public boolean s;
        public androidx.appcompat.widget.n_2 d;

        public ActionBarContextView(Context context) {
            super(context);
        }

        @Override
        public void setTitleOptional(boolean titleOptional) {
            super.setTitleOptional(titleOptional);
            s = titleOptional;
        }

        /** Drops the mode's views. */
        public void e() {
            killMode();
        }
    }
}
