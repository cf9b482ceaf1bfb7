// Stand-in for Huawei ML Kit (not served): which segmentation to run.
package com.huawei.hms.mlsdk.imgseg;

/**
 * Holds the segmentation type the factory sets, body by default; the analyzer marks sky only for
 * the image type.
 */
public class MLImageSegmentationSetting {
    public static final int BODY_SEG = 0;
    public static final int IMAGE_SEG = 1;

    private final int analyzerType;

    MLImageSegmentationSetting(int analyzerType) {
        this.analyzerType = analyzerType;
    }

    public int getAnalyzerType() {
        return analyzerType;
    }

    public static class Factory {
        private int analyzerType = BODY_SEG;

        public Factory setAnalyzerType(int type) {
            this.analyzerType = type;
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting(analyzerType);
        }
    }
}
