// Stand-in for Glide's load Options (library internal): hands on to Glide's own options.
package load;

import com.bumptech.glide.load.Options;

public final class LoadOptions {
    public final Options options = new Options();
}
