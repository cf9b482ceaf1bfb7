// Stand-in for Glide's ImageHeaderParserUtils.TypeReader (package-private in the served Glide).
package app.imageload;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageTypeReader {
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
