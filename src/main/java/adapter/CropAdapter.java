package adapter;

import android.content.Context;

import adapters.RatioAdapter;
import util.AspectRatio;

/**
 * Ratio row of the ratio screen: the shared ratio list, told to a ClickListener.
 */
public final class CropAdapter extends RatioAdapter {
    public ClickListener listener;

    public CropAdapter(Context context, int kind) {
        super(context, kind);
    }

    @Override
    public void onRatioPicked(AspectRatio ratio) {
        if (listener != null) {
            listener.applyRatio(ratio);
        }
    }
}
