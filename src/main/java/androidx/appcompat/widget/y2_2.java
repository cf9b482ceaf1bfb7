package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import app.textedit.TextFragment;

/** Text watcher whose behaviour is selected by {@link #a} and applied to {@link #b}. */
public final class y2_2 implements TextWatcher {
    public final int a;
    public final Object b;

    public y2_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The typed text is the text of the style and of its preview.
        TextFragment fragment = (TextFragment) this.b;
        fragment.textStyle.text = s.toString();
        fragment.previewText.setText(s.toString());
    }
}
