package app.tasks;

import android.view.ViewGroup;

import app.textedit.TextFragment;

/**
 * Posted by the text screen: kind 1 gives its tools panel the saved keyboard height, so the panel
 * takes the keyboard's place.
 */
public final class PostedTask implements Runnable {
    public final TextFragment fragment;
    public final int height;
    public final int kind;

    public PostedTask(TextFragment fragment, int height, int kind) {
        this.fragment = fragment;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = fragment.toolsLayout.getLayoutParams();
        params.height = height;
        fragment.toolsLayout.setLayoutParams(params);
    }
}
