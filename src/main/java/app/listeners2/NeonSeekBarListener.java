/*
 * Reacts to four sliders in NeonActivity, chosen by the int given at construction, and shows the
 * slider value with a " %" suffix in tvValue, which is visible only while the slider is being
 * dragged. Kind 0 sets the opacity of backView and fontView, and kind 1 applies a colour filter
 * from b_2.a to both of those views. Kind 2 applies one from b_2.b to backgroundView, and any
 * other kind blurs baseBitmap with RenderScript and shows the result in backgroundView.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.NeonActivity;

public final class NeonSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final NeonActivity activity;

    public NeonSeekBarListener(NeonActivity neonActivity, int i) {
        this.kind = i;
        this.activity = neonActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int i2 = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i2) {
            case 0:
                AppUtils.setPrefixedText(i, " %", (TextView) neonActivity.findViewById(R.id.tvValue));
                float f = i;
                // Progress maps linearly to alpha: 75 gives 0.75, and 100 gives full opacity.
                float f2 = f * 0.01f;
                // Both views must exist; if either is null, neither alpha changes.
                if (neonActivity.backView != null && NeonActivity.fontView != null) {
                    neonActivity.backView.setAlpha(f2);
                    NeonActivity.fontView.setAlpha(f2);
                    return;
                }
                return;
            case 1:
                AppUtils.setPrefixedText(i, " %", (TextView) neonActivity.findViewById(R.id.tvValue));
                // Progress is shifted so that 100 becomes 0: 40 gives -60 and 150 gives 50.
                if (i == 100) {
                    i = 0;
                } else {
                    i -= 100;
                }
                float f3 = i;
                NeonActivity.fontView.setColorFilter(com.facebook.imagepipeline.nativecode.b_2.a(f3));
                neonActivity.backView.setColorFilter(com.facebook.imagepipeline.nativecode.b_2.a(f3));
                return;
            case 2:
                AppUtils.setPrefixedText(i, " %", (TextView) neonActivity.findViewById(R.id.tvValue));
                // This uses the same shift as kind 1, passed to b_2.b as an int and applied only
                // to backgroundView.
                if (i == 100) {
                    i = 0;
                } else {
                    i -= 100;
                }
                neonActivity.backgroundView.setColorFilter(com.facebook.imagepipeline.nativecode.b_2.b(i));
                return;
            default:
                AppUtils.setPrefixedText(i, " %", (TextView) neonActivity.findViewById(R.id.tvValue));
                // The radius comes from blurSeekBar, not from the progress passed to this
                // callback; after clamping, 0 becomes 0.1, 30 becomes 25 and 12 passes unchanged.
                float progress = neonActivity.blurSeekBar.getProgress();
                ImageView imageView = neonActivity.backgroundView;
                Bitmap bitmap = neonActivity.baseBitmap;
                // RenderScript blur radius must lie in (0, 25]
                if (progress <= 0.0f) {
                    progress = 0.1f;
                } else if (progress > 25.0f) {
                    progress = 25.0f;
                }
                // The output bitmap matches the source size in ARGB_8888, the four-byte-per-pixel
                // layout that Element.U8_4 describes.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // A new RenderScript context is created for each change, and the result must be
                // copied back into createBitmap before destroy releases the context and its
                // allocations.
                RenderScript create = RenderScript.create(neonActivity);
                Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmap);
                Allocation createFromBitmap2 = Allocation.createFromBitmap(create, createBitmap);
                ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
                create2.setInput(createFromBitmap);
                create2.setRadius(progress);
                create2.forEach(createFromBitmap2);
                createFromBitmap2.copyTo(createBitmap);
                create.destroy();
                // The blurred copy replaces the shown image each time, while baseBitmap stays
                // unblurred as the source, so repeated changes do not stack blurs.
                imageView.setImageBitmap(createBitmap);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i) {
            case 0:
                // onStopTrackingTouch hides the label again.
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 1:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            case 2:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
            default:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = this.kind;
        NeonActivity neonActivity = this.activity;
        switch (i) {
            case 0:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            case 1:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            case 2:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            default:
                neonActivity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
        }
    }
}
