// Stand-in for the LoadingDrawable library's styleable table (not served here); the app declares no such attribute.
package attrs;

public final class Styleables {
    public static final int[] loadingView = {};
}
