/*
 * Click handler that hides the pattern screen's iSet view.
 */
package app.listeners2;

import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.PatternActivity;

public final class PatternHideClickListener implements View.OnClickListener {
    public final PatternActivity activity;

    public PatternHideClickListener(PatternActivity patternActivity) {
        this.activity = patternActivity;
    }

    @Override
    public void onClick(View view) {
        PatternActivity patternActivity = this.activity;
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        patternActivity.findViewById(R.id.iSet).setVisibility(View.GONE);
    }
}
