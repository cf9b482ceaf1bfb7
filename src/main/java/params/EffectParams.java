package params;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One GPUImage effect of the blur screen and its strength: type 0 contrast, type 1 brightness.
 */
public class EffectParams {
    public final int type;
    public GPUImageFilter filter;

    public EffectParams(int type) {
        this.type = type;
    }

    /** Level is the blur bar's progress, 0 to 100; 0 leaves the picture as it is. */
    public void setLevel(int level) {
        filter = type == 0 ? new GPUImageContrastFilter(1.0f + level / 50.0f) : new GPUImageBrightnessFilter(level / 200.0f);
    }
}
