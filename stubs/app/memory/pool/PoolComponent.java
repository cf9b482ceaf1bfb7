// Stand-in for Fresco's MemoryTrimmable (library internal): marks what a memory registry may trim.
package app.memory.pool;

public interface PoolComponent {
}
