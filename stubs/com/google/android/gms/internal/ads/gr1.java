// Stand-in for a merged library internal (obfuscated name): the disk cache's clock and Glide's unit transcoder, handing on to Glide.
package com.google.android.gms.internal.ads;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class gr1 extends UnitTranscoder {
    public static final gr1 m = new gr1();
}
