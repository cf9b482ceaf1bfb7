/*
 * Runs GPUImage's 3x3 convolution shaders with an emboss kernel scaled by intensity. onInit finds
 * the matrix and texel-size uniforms, and onInitialized pushes the kernel. Each output size change
 * pushes the size of one pixel in texture units.
 */
package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter;

/**
 * Emboss as a 3x3 convolution whose kernel grows with the intensity.
 */
public class EmbossFilter extends ImageFilter {
    public float intensity = 1.0f;
    public int matrixLocation;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public EmbossFilter() {
        super(GPUImage3x3TextureSamplingFilter.THREE_X_THREE_TEXTURE_SAMPLING_VERTEX_SHADER,
                GPUImage3x3ConvolutionFilter.THREE_X_THREE_TEXTURE_SAMPLING_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        matrixLocation = uniform("convolutionMatrix");
        texelWidthLocation = uniform("texelWidth");
        texelHeightLocation = uniform("texelHeight");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setIntensity(intensity);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // The shader samples neighbours one texel apart, so a 200-pixel-wide output gets 0.005.
        setFloat(texelWidthLocation, 1.0f / width);
        setFloat(texelHeightLocation, 1.0f / height);
    }

    public void setIntensity(float i) {
        intensity = i;
        // The entries sum to 1 for any i, so flat areas keep their colour. With i = 0 only the
        // centre 1 remains and the image is unchanged.
        setUniformMatrix3f(matrixLocation, new float[]{-2 * i, -i, 0, -i, 1, i, 0, i, 2 * i});
    }
}
