// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package app.modelload;

import android.content.res.AssetManager;

public interface AssetFetcherFactory {
    com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String path);
}
