package com.google.android.gms.internal.measurement;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BlurActivity;

import app.adapter.SelectionListener2;
import app.listener.ClickTarget;
import app.textedit.TextFragment;

/**
 * R8-merged app class (under a library-looking name): a holder of two objects whose kind {@code a}
 * picks what it is.
 * <ul>
 * <li>11: the sketch filter's builder (context in c, picture in b), read by x_2;</li>
 * <li>12 and others: a RecyclerItemTouchListener click target (activity in c, list in b);</li>
 * <li>14: the Blur screen's option strip (BlurActivity in c);</li>
 * <li>17: the language dialog's data (HomeActivity in c, the dialog in b);</li>
 * <li>18: the text editor's option strip (TextFragment in c, its root view in b);</li>
 * <li>a card's shadow delegate (background drawable in b, the card view in c).</li>
 * </ul>
 */
public final class o3_2 implements ClickTarget, SelectionListener2 {
    public final int a;
    public final Object b;
    public final Object c;

    public o3_2(Object c, Object b, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public o3_2(Object c, int a, Object b) {
        this(c, b, a);
    }

    /** A database query (its SQL in b). */
    public o3_2(String query) {
        this(null, query, 0);
    }

    /** The card keeps its content clear of the shadow. */
    public final void z(int left, int top, int right, int bottom) {
        ((View) c).setPadding(left, top, right, bottom);
    }

    @Override
    public final void select2(int position) {
        switch (a) {
            case 14: {
                // 0 shows the effect list, 1 the brush size and offset bars.
                BlurActivity activity = (BlurActivity) c;
                boolean brush = position == 1;
                activity.isConfigShown = brush;
                activity.findViewById(R.id.iBlur).setVisibility(brush ? View.GONE : View.VISIBLE);
                activity.findViewById(R.id.iConfig).setVisibility(brush ? View.VISIBLE : View.GONE);
                return;
            }
            case 18: {
                // Keyboard, Font, Color, Format, Done (the textTitle order).
                TextFragment fragment = (TextFragment) c;
                fragment.fontScrollLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                fragment.colorScroll.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                fragment.settingsScroll.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                if (position == 0) {
                    fragment.textInput.requestFocus();
                    fragment.inputMethodManager.showSoftInput(fragment.textInput, 0);
                    return;
                }
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.textInput.getWindowToken(), 0);
                if (position == 4) {
                    fragment.textStyle.text = fragment.textInput.getText().toString();
                    if (fragment.colorPicker != null) {
                        fragment.colorPicker.onResult(fragment.textStyle);
                    }
                    fragment.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }
}
