// Stand-in for Glide's ModelLoader.
package u3;

public interface z_2 {
}
