// Stand-in for Glide's AssetUriLoader.
package u3;

import android.content.res.AssetManager;

/**
 * Only stores its two fields, whereas Glide's AssetUriLoader also matches asset URIs and builds
 * their load data.
 */
public class b_2 implements z_2 {
    public final AssetManager a;
    public final a_2 b;

    public b_2(AssetManager a, a_2 b) {
        this.a = a;
        this.b = b;
    }
}
