/*
 * Wraps GPUImage's RGB shader. onInit looks up the three factor uniforms, and onInitialized pushes
 * the red, green and blue fields, so factors written before the program existed still reach it.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

/**
 * Multiplies each colour channel by its own factor.
 */
public class RgbFilter extends ImageFilter {
    /**
     * A factor of 1 leaves its channel unchanged, and 0.5 halves it.
     */
    public float red = 1.0f;
    public float green = 1.0f;
    public float blue = 1.0f;
    public int redLocation;
    public int greenLocation;
    public int blueLocation;

    public RgbFilter() {
        super(NO_FILTER_VERTEX_SHADER, GPUImageRGBFilter.RGB_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        redLocation = uniform("red");
        greenLocation = uniform("green");
        blueLocation = uniform("blue");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(redLocation, red);
        setFloat(greenLocation, green);
        setFloat(blueLocation, blue);
    }
}
