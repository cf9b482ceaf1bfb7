// Stand-in for EZFilter's default bitmap cache holder (EZFilter is not served).
package labels;

import config.RenderConfig;

public final class ProgressLabels {
    public static RenderConfig defaultConfig = new RenderConfig();
}
