/*
 * Switch listener shared by the home screen and the text editor. target is cast by mode to
 * HomeActivity or TextFragment.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import app.textedit.TextFragment;

/**
 * Mode 0: HomeActivity dark-mode switch, stored as "dark" in the "push"
 * preferences, then recreates the activity.
 * Other modes: TextFragment background toggle.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;

    public final Object target;

    public SettingsCheckedListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
		// A checked switch stores dark as false and an unchecked switch stores true, so the stored
		// value is the inverse of the switch state.
		if (isChecked) {
		    SharedPreferences preferences = ((HomeActivity) target).getSharedPreferences("push", Context.MODE_PRIVATE);
		    SharedPreferences.Editor edit = preferences.edit();
		    edit.putBoolean("dark", false);
		    // apply() writes to disk in the background but updates the in-memory value at once, so
		    // the recreated activity reads the new value.
		    edit.apply();
		} else {
		    SharedPreferences preferences = ((HomeActivity) target).getSharedPreferences("push", Context.MODE_PRIVATE);
		    SharedPreferences.Editor edit = preferences.edit();
		    edit.putBoolean("dark", true);
		    edit.apply();
		}
		((HomeActivity) target).recreate();
		((HomeActivity) target).resetDrawer();
		break;
            default:
		// Unchecking removes the preview background and resets the preview to wrap its content. A
		// check counts only while the box is pressed or hasBackground is already true. Otherwise
		// setChecked(false) undoes it, which re-enters this listener with isChecked false.
		if (!isChecked) {
		    ((TextFragment) target).textStyle.hasBackground = false;
		    ((TextFragment) target).previewText.setBackgroundResource(0);
		    ((TextFragment) target).previewText.setLayoutParams(new LinearLayout.LayoutParams(
			    LinearLayout.LayoutParams.WRAP_CONTENT,
			    LinearLayout.LayoutParams.WRAP_CONTENT));
		} else if (((TextFragment) target).backgroundCheckBox.isPressed() || ((TextFragment) target).textStyle.hasBackground) {
		    ((TextFragment) target).textStyle.hasBackground = true;
		    ((TextFragment) target).updatePreview();
		} else {
		    ((TextFragment) target).backgroundCheckBox.setChecked(false);
		    ((TextFragment) target).textStyle.hasBackground = false;
		    ((TextFragment) target).updatePreview();
		}
		break;
        }
    }
}
