/*
 * Feeds GPUImage's sharpen shaders. The sharpness field is pushed once the program is initialized,
 * and the pixel-size factors are pushed whenever the output size changes.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Sharpens against the four neighbouring pixels; 0 leaves the image as it is.
 */
public class SharpenFilter extends ImageFilter {
    public float sharpness = 0.0f;
    public int sharpnessLocation;
    public int widthFactorLocation;
    public int heightFactorLocation;

    public SharpenFilter() {
        super(GPUImageSharpenFilter.SHARPEN_VERTEX_SHADER, GPUImageSharpenFilter.SHARPEN_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        sharpnessLocation = uniform("sharpness");
        widthFactorLocation = uniform("imageWidthFactor");
        heightFactorLocation = uniform("imageHeightFactor");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // There is no setter here, so a later change to sharpness reaches the shader only through
        // setFloat with sharpnessLocation.
        setFloat(sharpnessLocation, sharpness);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Neighbours are sampled one pixel apart, so a 1000 by 500 output gets 0.001 and 0.002.
        setFloat(widthFactorLocation, 1.0f / width);
        setFloat(heightFactorLocation, 1.0f / height);
    }
}
