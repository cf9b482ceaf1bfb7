package cropoptions;

/**
 * How the picture is placed in the crop view.
 */
public enum ScaleMode {
    FIT_CENTER
}
