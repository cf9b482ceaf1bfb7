// Stand-in for the LoadingDrawable library's sprite factory (not served here).
package renderer;

public final class SpriteFactory {
}
