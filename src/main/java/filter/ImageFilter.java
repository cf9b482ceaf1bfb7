package filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Base of the adjust screen's GPUImage filters. The adjust tools write a value field and push it
 * to its uniform by location, so setFloat is public here.
 */
public class ImageFilter extends GPUImageFilter {
    public boolean initialized;

    public ImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        initialized = true;
    }

    @Override
    public void setFloat(int location, float value) {
        super.setFloat(location, value);
    }

    // -1 when the shader has no such uniform, which GL then ignores.
    public final int uniform(String name) {
        return GLES20.glGetUniformLocation(getProgram(), name);
    }
}
