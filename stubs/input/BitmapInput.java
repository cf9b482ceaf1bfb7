// Stand-in for EZFilter's bitmap input builder (EZFilter is not served).
package input;

import android.graphics.Bitmap;

import app.ui.PipelineBuilder;

public class BitmapInput extends PipelineBuilder {
    public BitmapInput(Bitmap bitmap) {
        super(bitmap);
    }
}
