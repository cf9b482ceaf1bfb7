// Glide's DecodePath under an obfuscated name (library internal): hands on to the served Glide.
package q3;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.util.List;

public class n_2 extends DecodePath {
    public n_2(Class dataClass, Class resourceClass, Class transcodeClass, List decoders,
               ResourceTranscoder transcoder, androidx.core.util.Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
