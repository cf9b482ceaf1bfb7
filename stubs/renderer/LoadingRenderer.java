// Stand-in for the LoadingDrawable library's renderer base type (not served here).
package renderer;

public abstract class LoadingRenderer {
}
