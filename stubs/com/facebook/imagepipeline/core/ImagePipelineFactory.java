// Stand-in for Fresco's ImagePipelineFactory (not served here): it only keeps its config.
package com.facebook.imagepipeline.core;

public final class ImagePipelineFactory {
    public static ImagePipelineFactory s;
    public final f_2 config;

    public ImagePipelineFactory(f_2 config) {
        this.config = config;
    }
}
