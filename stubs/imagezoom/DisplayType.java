// Stand-in for imagezoom's ImageViewTouchBase.DisplayType (imagezoom is not in the build).
package imagezoom;

public enum DisplayType {
    FIT_TO_SCREEN
}
