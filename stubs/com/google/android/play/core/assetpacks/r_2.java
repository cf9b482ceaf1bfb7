// Stand-in for Play Asset Delivery's pack location.
package com.google.android.play.core.assetpacks;

public class r_2 {
    public final String path;
    public final String assetsPath;

    public r_2(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
