// Stand-in for Huawei ML Kit (not served): a segmentation result.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final byte[] masks;
    private final Bitmap foreground;

    public MLImageSegmentation(byte[] masks, Bitmap foreground) {
        this.masks = masks;
        this.foreground = foreground;
    }

    /** One class code per pixel, row by row: 0 background, 1 foreground, 2 sky. */
    public byte[] getMasks() {
        return masks;
    }

    /** The picture with its background made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }
}
