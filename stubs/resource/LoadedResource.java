// Stand-in for Glide's Resource role (library internal): a loaded value.
package resource;

public interface LoadedResource {
}
