/*
 * Builds one of two GPUImage shaders, chosen by type, and feeds it two uniforms. onInit looks up
 * their locations once the program exists. onInitialized pushes the stored values. setFirstValue
 * stores and pushes the first value afterwards. Type 1's values are converted before they reach
 * the shader, while type 0's go through as they are.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Two-value GPUImage adjustment. Type 0: first = shadows, second = highlights. Type 1: first =
 * temperature in kelvin, second = tint (-100..100, sent as a hundredth).
 */
public class DualValueFilter extends ImageFilter {
    public final int type;
    public float firstValue;
    public float secondValue;
    public int firstLocation;
    public int secondLocation;

    public DualValueFilter(int type) {
        super(NO_FILTER_VERTEX_SHADER, type == 0
                ? GPUImageHighlightShadowFilter.HIGHLIGHT_SHADOW_FRAGMENT_SHADER
                : GPUImageWhiteBalanceFilter.WHITE_BALANCE_FRAGMENT_SHADER);
        this.type = type;
        // The defaults are neutral. Type 0 starts with shadows 0 and highlights 1. Type 1 starts
        // at 5000 K, which setFirstValue turns into a shift of 0, with a tint of 0.
        this.firstValue = type == 0 ? 0.0f : 5000.0f;
        this.secondValue = type == 0 ? 1.0f : 0.0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        firstLocation = uniform(type == 0 ? "shadows" : "temperature");
        secondLocation = uniform(type == 0 ? "highlights" : "tint");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFirstValue(firstValue);
        // This file gives the second value no setter, so this is where it is converted and pushed,
        // for example a tint of 50 arriving as 0.5.
        setFloat(secondLocation, type == 0 ? secondValue : secondValue / 100.0f);
    }

    public void setFirstValue(float value) {
        firstValue = value;
        // Worked example for type 1: 4000 K sends 0.0004 × -1000 = -0.4, 6000 K sends 0.00006 ×
        // 1000 = 0.06, and 5000 K sends 0.
        if (type == 0) {
            setFloat(firstLocation, value);
        } else {
            // The shader's temperature is a shift away from 5000 K, steeper below it.
            setFloat(firstLocation, value < 5000.0f ? 0.0004f * (value - 5000.0f) : 0.00006f * (value - 5000.0f));
        }
    }
}
