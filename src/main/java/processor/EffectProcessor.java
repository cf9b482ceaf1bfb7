/*
 * Holds one GPUImage instance, so setImage and setFilter must both be called before
 * getFilteredBitmap. The filter passed in is the one built by the params' last setLevel call, so
 * setLevel has to run first.
 */
package processor;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import params.EffectParams;

/**
 * Renders a picture through one GPUImage effect off screen.
 */
public class EffectProcessor {
    private final GPUImage gpuImage;

    public EffectProcessor(Context context) {
        gpuImage = new GPUImage(context);
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    public void setFilter(EffectParams params) {
        gpuImage.setFilter(params.filter);
    }

    public Bitmap getFilteredBitmap() {
        return gpuImage.getBitmapWithFilterApplied();
    }
}
