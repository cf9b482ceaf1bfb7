// Glide's LoadPath under an obfuscated name (library internal): hands on to the served Glide.
package q3;

import com.bumptech.glide.load.engine.LoadPath;

import java.util.List;

public class c0_2 extends LoadPath {
    public c0_2(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths,
                androidx.core.util.Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
