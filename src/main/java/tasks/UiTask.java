package tasks;

import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ProActivity;

/**
 * UI step posted from a billing callback. Kind 4: shows the lifetime product's price on the
 * purchase button.
 */
public final class UiTask implements Runnable {
    public final ProActivity activity;
    public final int kind;
    public final String text;

    public UiTask(ProActivity activity, int kind, String text) {
        this.activity = activity;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((TextView) activity.findViewById(R.id.tvLifetime)).setText(text);
        }
    }
}
