// Stand-in for Glide's Options passed to an Encoder.
package app.imageload;

public class EncodeOptions {
}
