/*
 * Runs an action mode for the t0_2 owner, drawing its title, subtitle and custom view in the
 * owner's context bar p. Its j.o_2 menu reports back to this object, which passes item clicks and
 * refresh requests to callback. Finishing and refreshing act only while the owner's active mode s
 * is this instance. After finishing, callback is null, so later menu events are dropped.
 */
package app.ui;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.ui.t0_2.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends i.b_2 implements j.m_2 {
    public final Context context;
    public i.a_2 callback;
    public final j.o_2 menu;
    /**
     * Held weakly so the mode doesn't keep the view alive; b() returns null once it is collected
     * or if none was set.
     */
    public WeakReference customViewRef;

    public final t0_2 owner;

    public ToolbarActionMode(t0_2 owner, Context context, u_2 callback) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        j.o_2 menu = new j.o_2(context);
        menu.l = 1;
        this.menu = menu;
        // The menu's events come back through q and r below.
        menu.e = this;
    }

    @Override
    public final void a() {
        t0_2 owner = this.owner;
        if (owner.s != this) {
            return;
        }
        // When owner.A is set, ending the callback is deferred by parking this mode and its
        // callback in t and u; otherwise the callback is told now.
        if (!(!owner.A)) {
            owner.t = this;
            owner.u = this.callback;
        } else {
            this.callback.c(this);
        }
        this.callback = null;
        owner.e0(false);
        ActionBarContextView actionBarContextView = owner.p;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        owner.m.setHideOnContentScrollEnabled(owner.F);
        owner.s = null;
    }

    @Override
    public final View b() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final j.o_2 c() {
        return this.menu;
    }

    @Override
    public final MenuInflater d() {
        return new i.j_2(this.context);
    }

    @Override
    public final CharSequence e() {
        return this.owner.p.getSubtitle();
    }

    @Override
    public final CharSequence f() {
        return this.owner.p.getTitle();
    }

    @Override
    public final void g() {
        if (this.owner.s != this) {
            return;
        }
        j.o_2 menu = this.menu;
        menu.w();
        // The callback runs between w() and v(), and the finally block makes v() run even if the
        // callback throws.
        try {
            this.callback.b(this, menu);
        } finally {
            menu.v();
        }
    }

    @Override
    public final boolean h() {
        return this.owner.p.s;
    }

    @Override
    public final void i(View view) {
        this.owner.p.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void j(int resId) {
        k(this.owner.k.getResources().getString(resId));
    }

    @Override
    public final void k(CharSequence charSequence) {
        this.owner.p.setSubtitle(charSequence);
    }

    @Override
    public final void l(int resId) {
        m(this.owner.k.getResources().getString(resId));
    }

    @Override
    public final void m(CharSequence charSequence) {
        this.owner.p.setTitle(charSequence);
    }

    @Override
    public final void n(boolean titleOptional) {
        this.b = titleOptional;
        this.owner.p.setTitleOptional(titleOptional);
    }

    @Override
    public final void q(j.o_2 menu) {
        // Ignored after finishing, since g() would call the cleared callback.
        if (this.callback == null) {
            return;
        }
        g();
        androidx.appcompat.widget.n_2 presenter = this.owner.p.d;
        if (presenter != null) {
            presenter.n();
        }
    }

    @Override
    public final boolean r(j.o_2 menu, MenuItem menuItem) {
        i.a_2 callback = this.callback;
        if (callback != null) {
            return callback.a(this, menuItem);
        }
        return false;
    }
}
