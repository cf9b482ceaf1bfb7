/*
 * Selects one of eighteen GPUImage blend fragment shaders by a numeric code and runs it as a
 * two-input filter. The first input is the processed image, and the second is the bitmap handed to
 * the parent's setBitmap. The code is an index into SHADERS and is fixed at construction. The
 * GPUImageTwoInputFilter parent handles the second texture, its coordinates and the drawing, so
 * this class adds no uniforms or state of its own.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAddBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorDodgeBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Blend of the processor's image with the bitmap given to setBitmap, by code: 0 add, 1 colour,
 * 2 colour burn, 3 colour dodge, 4 darken, 5 difference, 6 divide, 7 exclusion, 8 hard light,
 * 9 hue, 10 lighten, 11 linear burn, 12 multiply, 13 normal, 14 overlay, 15 saturation,
 * 16 screen, 17 soft light.
 */
public class FilterEffect extends GPUImageTwoInputFilter {
    /**
     * The array order is the code mapping given in the class comment: index 0 is add, 12 is
     * multiply and 17 is soft light. Inserting, removing or moving an entry changes the blend that
     * every later code selects, so the class comment and any caller that picks codes must change
     * with it.
     */
    private static final String[] SHADERS = {
            GPUImageAddBlendFilter.ADD_BLEND_FRAGMENT_SHADER,
            GPUImageColorBlendFilter.COLOR_BLEND_FRAGMENT_SHADER,
            GPUImageColorBurnBlendFilter.COLOR_BURN_BLEND_FRAGMENT_SHADER,
            GPUImageColorDodgeBlendFilter.COLOR_DODGE_BLEND_FRAGMENT_SHADER,
            GPUImageDarkenBlendFilter.DARKEN_BLEND_FRAGMENT_SHADER,
            GPUImageDifferenceBlendFilter.DIFFERENCE_BLEND_FRAGMENT_SHADER,
            GPUImageDivideBlendFilter.DIVIDE_BLEND_FRAGMENT_SHADER,
            GPUImageExclusionBlendFilter.EXCLUSION_BLEND_FRAGMENT_SHADER,
            GPUImageHardLightBlendFilter.HARD_LIGHT_BLEND_FRAGMENT_SHADER,
            GPUImageHueBlendFilter.HUE_BLEND_FRAGMENT_SHADER,
            GPUImageLightenBlendFilter.LIGHTEN_BLEND_FRAGMENT_SHADER,
            GPUImageLinearBurnBlendFilter.LINEAR_BURN_BLEND_FRAGMENT_SHADER,
            GPUImageMultiplyBlendFilter.MULTIPLY_BLEND_FRAGMENT_SHADER,
            GPUImageNormalBlendFilter.NORMAL_BLEND_FRAGMENT_SHADER,
            GPUImageOverlayBlendFilter.OVERLAY_BLEND_FRAGMENT_SHADER,
            GPUImageSaturationBlendFilter.SATURATION_BLEND_FRAGMENT_SHADER,
            GPUImageScreenBlendFilter.SCREEN_BLEND_FRAGMENT_SHADER,
            GPUImageSoftLightBlendFilter.SOFT_LIGHT_BLEND_FRAGMENT_SHADER,
    };

    /**
     * Kept so callers can tell which blend this instance runs. The shader itself cannot change
     * after construction, so switching blends means building a new FilterEffect.
     */
    public final int code;

    public FilterEffect(int code) {
        // The code must be 0..17. Any other value, such as 18 or -1, throws
        // ArrayIndexOutOfBoundsException here before the parent filter is built. For example, new
        // FilterEffect(13) passes the normal blend shader to the parent.
        super(SHADERS[code]);
        this.code = code;
    }
}
