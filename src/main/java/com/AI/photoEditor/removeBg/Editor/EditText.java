package com.AI.photoEditor.removeBg.Editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import app.textedit.StateListener;
import app.textedit.TextFragment;

public class EditText extends AppCompatEditText {
    public TextFragment textFragment;
    public EditText(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public final boolean onKeyPreIme(int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK. The press of Back, not its release, hides the keyboard,
        // resets the listener if present and dismisses the fragment; setTextFragment must run first.
        if (i == 4 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager) getContext().getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
            TextFragment textFragment = this.textFragment;
            StateListener stateListener = textFragment.colorPicker;
            if (stateListener != null) {
                stateListener.onReset();
            }
            textFragment.dismiss();
        }
        // Returning false lets the back event continue normally.
        return false;
    }

    public void setTextFragment(TextFragment textFragment2) {
        textFragment = textFragment2;
    }
}
