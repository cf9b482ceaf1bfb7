// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package u3;

import android.content.res.AssetManager;

public interface a_2 {
    com.bumptech.glide.load.data.k_2 d(AssetManager assetManager, String path);
}
