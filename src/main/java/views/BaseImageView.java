package views;

import android.content.Context;
import android.widget.ImageView;

/**
 * The bottom image layer of the editor view.
 */
public class BaseImageView extends ImageView {
    public BaseImageView(Context context) {
        super(context);
    }
}
