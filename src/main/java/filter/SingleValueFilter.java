package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

/**
 * One-value GPUImage adjustment. Type 1 contrast, 2 brightness, 3 hue (degrees), 4 saturation,
 * 5 vibrance; any other type passes the image through.
 */
public class SingleValueFilter extends ImageFilter {
    public final int type;
    public float value;
    public int valueLocation;

    public SingleValueFilter(int type) {
        super(NO_FILTER_VERTEX_SHADER, shader(type));
        this.type = type;
        // Neutral starting values: contrast and saturation multiply, the others add.
        this.value = (type == 1 || type == 4) ? 1.0f : 0.0f;
    }

    private static String shader(int type) {
        switch (type) {
            case 1:
                return GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER;
            case 2:
                return GPUImageBrightnessFilter.BRIGHTNESS_FRAGMENT_SHADER;
            case 3:
                return GPUImageHueFilter.HUE_FRAGMENT_SHADER;
            case 4:
                return GPUImageSaturationFilter.SATURATION_FRAGMENT_SHADER;
            case 5:
                return GPUImageVibranceFilter.VIBRANCE_FRAGMENT_SHADER;
            default:
                return NO_FILTER_FRAGMENT_SHADER;
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        String[] names = {"", "contrast", "brightness", "hueAdjust", "saturation", "vibrance"};
        valueLocation = type >= 1 && type <= 5 ? uniform(names[type]) : -1;
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Values set before the program existed went to no location, so push them again.
        if (type == 3) {
            setValue(value);
        } else {
            setFloat(valueLocation, value);
        }
    }

    /**
     * Stores the value and pushes it; hue is given in degrees and the shader takes radians.
     */
    public void setValue(float value) {
        this.value = value;
        setFloat(valueLocation, type == 3 ? (float) Math.toRadians(value % 360.0f) : value);
    }
}
