// Stand-in for Glide's ModelLoaderFactory role under an obfuscated name (library internal): hands on to Glide's type.
package o3;

import com.bumptech.glide.load.model.ModelLoaderFactory;

public interface o_2 extends ModelLoaderFactory {
}
