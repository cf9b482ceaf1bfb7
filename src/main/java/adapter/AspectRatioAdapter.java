package adapter;

import android.content.Context;

import adapters.RatioAdapter;
import util.AspectRatio;

/**
 * Ratio row of the crop screen: the shared ratio list with a leading "Free" entry.
 */
public final class AspectRatioAdapter extends RatioAdapter {
    public OnAspectRatioSelectedListener listener;

    public AspectRatioAdapter(Context context) {
        super(context, 1);
        selectedPosition = 0;
    }

    @Override
    public void onRatioPicked(AspectRatio ratio) {
        if (listener != null) {
            listener.onAspectRatioSelected(ratio);
        }
    }
}
