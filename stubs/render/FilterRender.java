// Stand-in for EZFilter's FilterRender (GL shader step; EZFilter is not served): a CPU step that passes the frame on unless overridden.
package render;

import config.RenderConfig;

public class FilterRender extends RenderNode {
    public RenderConfig config;
}
