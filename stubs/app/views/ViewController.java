// Stand-in for a view state controller of a library (library internal).
package app.views;

public interface ViewController {
    void update(int state);
}
