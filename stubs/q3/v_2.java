// Stand-in for Glide's EngineJobListener.
package q3;

public interface v_2 {
}
