// Stand-in for Glide's ArrayPool: hands out and takes back byte arrays.
package app.pool;

public interface ByteArrayPool {
    Object acquire(int size, Class<?> arrayClass);

    void release(Object array);
}
