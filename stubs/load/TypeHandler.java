// Stand-in for Glide's ResourceEncoder role (library internal): what a registry entry hands out.
package load;

public interface TypeHandler {
}
