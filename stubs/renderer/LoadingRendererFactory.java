// Stand-in for the LoadingDrawable library's renderer factory (not served here): it has no renderers.
package renderer;

import android.content.Context;

public final class LoadingRendererFactory {
    public static LoadingRenderer createLoadingRenderer(int type, Context context) throws Exception {
        throw new IllegalArgumentException("no loading renderer of type " + type);
    }
}
