package cropoptions;

/**
 * Shape of the crop window.
 */
public enum ShapeMode {
    RECTANGLE
}
