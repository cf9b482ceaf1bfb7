/*
 * Wraps GPUImage's vignette shader. onInit looks up the centre, colour, start and end uniforms.
 * onInitialized pushes the stored values, with the colour fixed at black. Only the centre has a
 * setter that stores the value and pushes it at once.
 */
package filter;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Darkens towards black from vignetteStart to vignetteEnd, measured from the centre.
 */
public class VignetteFilter extends ImageFilter {
    /**
     * The centre is in texture coordinates, so 0.5, 0.5 is the middle of the image.
     */
    public PointF center = new PointF(0.5f, 0.5f);
    /**
     * After initialization, changing start or end needs a setFloat call with the matching
     * location, since only onInitialized pushes them here.
     */
    public float vignetteStart = 0.3f;
    public float vignetteEnd = 0.75f;
    public int centerLocation;
    public int colorLocation;
    public int vignetteStartLocation;
    public int vignetteEndLocation;

    public VignetteFilter() {
        super(NO_FILTER_VERTEX_SHADER, GPUImageVignetteFilter.VIGNETTING_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        centerLocation = uniform("vignetteCenter");
        colorLocation = uniform("vignetteColor");
        vignetteStartLocation = uniform("vignetteStart");
        vignetteEndLocation = uniform("vignetteEnd");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setCenter(center);
        setFloatVec3(colorLocation, new float[]{0.0f, 0.0f, 0.0f});
        setFloat(vignetteStartLocation, vignetteStart);
        setFloat(vignetteEndLocation, vignetteEnd);
    }

    public void setCenter(PointF point) {
        center = point;
        setPoint(centerLocation, point);
    }
}
