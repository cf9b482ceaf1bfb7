// Stand-in for a library callback role (library internal) whose method the copy does not keep.
package app.callback;

public interface ResultCallback {
}
