// Stand-in for Glide's EngineResource.ResourceListener.
package q3;

public interface x_2 {
}
