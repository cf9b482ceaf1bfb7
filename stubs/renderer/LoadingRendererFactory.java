// Stand-in for the LoadingDrawable library's renderer factory (not served here): every type gets a plain renderer that draws nothing.
package renderer;

import android.content.Context;

public final class LoadingRendererFactory {
    public static LoadingRenderer createLoadingRenderer(int type, Context context) throws Exception {
        return new LoadingRenderer() {
        };
    }
}
