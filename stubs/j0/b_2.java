// Stand-in for androidx.core's Pools.Pool as Glide types it.
package j0;

public interface b_2 {
}
