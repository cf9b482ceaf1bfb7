// Stand-in for EZFilter's pipeline builder (EZFilter is not served): collects filters and binds them to a view.
package app.ui;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import cn.ezandroid.ezfilter.core.environment.SurfaceFitView;
import render.FilterRender;
import render.RenderNode;
import render.RenderPipeline;

public class PipelineBuilder {
    public final List<FilterRender> filters = new ArrayList<>();
    public final Bitmap bitmap;

    public PipelineBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public RenderPipeline into(SurfaceFitView view) {
        RenderPipeline pipeline = new RenderPipeline();
        pipeline.source = bitmap;
        pipeline.width = bitmap.getWidth();
        pipeline.height = bitmap.getHeight();
        pipeline.startRender = new RenderNode();
        pipeline.startRender.pipeline = pipeline;
        for (FilterRender filter : filters) {
            filter.pipeline = pipeline;
            pipeline.filterRenders.add(filter);
        }
        pipeline.view = view;
        pipeline.requestRender();
        return pipeline;
    }
}
