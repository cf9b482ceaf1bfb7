// Stand-in for a Glide callback type that Dispatcher declares.
package a3;

public interface k_2 {
}
