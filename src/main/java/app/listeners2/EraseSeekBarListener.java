/*
 * One instance serves each erase seek bar, with mode picking the bar. While a bar is dragged, the
 * shared tvValue label shows its progress followed by " %", and the label hides on release. Mode 0
 * sets the brush radius live, and modes 2 and above set the offset live. Mode 1 applies its
 * threshold only on release. Every editor call is skipped while editor is null, so a bar moved
 * then changes only the label.
 */
package app.listeners2;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import eraser.EraseCanvasView;
import eraser.MaskProcessTask;

public final class EraseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final EraseActivity activity;

    public EraseSeekBarListener(EraseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                if (activity.editor != null) {
                    // The radius is progress + 2, so it is at least 2 even at progress 0; the
                    // default progress of 18 set after import gives a radius of 20.
                    activity.editor.setRadius(progress + 2);
                    activity.editor.invalidate();
                }
                break;
            case 1:
                // While dragging, the threshold bar only updates the label; its value is applied
                // on release below.
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                break;
            case 2:
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                if (activity.editor != null) {
                    // Offset is centred on progress 150: progress 150 gives offset 0, 100 gives
                    // -50 and 200 gives 50.
                    activity.editor.setOffset(progress - 150);
                    activity.editor.invalidate();
                }
                break;
            // Mode 3 and every higher mode behave exactly like mode 2.
            case 3:
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                if (activity.editor != null) {
                    activity.editor.setOffset(progress - 150);
                    activity.editor.invalidate();
                }
                break;
            default:
                AppUtils.setPrefixedText(progress, " %", (TextView) activity.findViewById(R.id.tvValue));
                if (activity.editor != null) {
                    activity.editor.setOffset(progress - 150);
                    activity.editor.invalidate();
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
            case 1:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
            case 3:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
            default:
                activity.findViewById(R.id.tvValue).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                break;
            case 1:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                if (activity.editor != null) {
                    // The threshold is progress + 10, so the default progress of 20 gives 30.
                    activity.editor.setThreshold(seekBar.getProgress() + 10);
                    // No task starts without a maskSource. isProcessing is set before execute, so
                    // another release while it is true starts no second task; this listener never
                    // clears the flag.
                    if (activity.editor.maskSource != null && !activity.editor.isProcessing) {
                        activity.editor.isProcessing = true;
                        new MaskProcessTask(activity.editor, EraseCanvasView.taskInput, 0).execute();
                    }
                }
                break;
            case 2:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                break;
            case 3:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                break;
            default:
                activity.findViewById(R.id.tvValue).setVisibility(View.GONE);
                break;
        }
    }
}
