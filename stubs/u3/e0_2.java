// Stand-in for Glide's MultiModelLoaderFactory.
package u3;

public class e0_2 {
}
