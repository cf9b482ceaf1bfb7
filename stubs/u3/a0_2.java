// Stand-in for Glide's ModelLoaderFactory.
package u3;

public interface a0_2 {
    z_2 p(e0_2 multiFactory);
}
