package app.adapter;

import mask.MaskFramePair;

/**
 * One row of the splash style list.
 */
public final class SplashItem {
    public final MaskFramePair pair;
    public final String name;
    public final boolean ad;

    public SplashItem(MaskFramePair pair, String name, boolean ad) {
        this.pair = pair;
        this.name = name;
        this.ad = ad;
    }
}
