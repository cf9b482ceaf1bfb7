/*
 * Shows an adjustment panel with up to two seek-bar rows, each bound by position to one
 * CurveControl in config.points. The argument constructor stores config, takes rowCount from its
 * point count and sets config.selected. onViewCreated records each point's current input and
 * output as defaults, fills the used rows, hides the rest and wires the done and close buttons to
 * ConfirmClickListener and CancelClickListener. Moving a row writes straight into config through
 * setValue, so changes apply before either button is pressed.
 */
package ui.backdrop;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adjust.AdjustmentBase;
import app.adjust.CurveControl;

import com.AI.photoEditor.removeBg.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BackdropAdjustFragment extends Fragment {
    /**
     * Stays null after the no-argument constructor, for example when the system recreates the
     * fragment; onViewCreated then removes the fragment.
     */
    public AdjustmentBase config = null;
    public int rowCount = 1;
    public String title = "NO-TITLE";

    public ArrayList seekRows;

    public ImageView closeButton;
    public ImageView doneButton;

    public TextView titleView;


    public BackdropAdjustFragment() {

    }

    /** @noinspection unchecked*/
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state, where commit() would throw.
        if (config == null) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        // Recording the values present when the panel opens gives onReset its target. If a point's
        // input was 50 on open and the user drags to 80, reset sets it back to 50.
        for (CurveControl point : (ArrayList<CurveControl>) config.points) {
            point.defaultInput = point.input;
            point.defaultOutput = point.output;
        }

        closeButton = view.findViewById(R.id.ivClose);
        doneButton = view.findViewById(R.id.ivDone);
        titleView = view.findViewById(R.id.tvTitle);


        // Initialize the seek bar rows
        seekRows = new ArrayList<>(
                Arrays.asList(
                        new SeekBarRow(
                                view.findViewById(R.id.llSeek1),
                                view.findViewById(R.id.sb_1),
                                view.findViewById(R.id.tvTitle_1),
                                view.findViewById(R.id.tvValue_1)
                        ),
                        new SeekBarRow(
                                view.findViewById(R.id.llSeek2),
                                view.findViewById(R.id.sb_2),
                                view.findViewById(R.id.tvTitle_2),
                                view.findViewById(R.id.tvValue_2)
                        )
                )
        );

        // Set up the rows with the provided data
        for (int i = 0; i < rowCount; i++) {
            ((SeekBarRow)seekRows.get(i)).container.setVisibility(View.VISIBLE);
            ((SeekBarRow)seekRows.get(i)).seekBar.setRange(
                    (int) ((CurveControl) config.points.get(i)).lowInput,
                    (int) ((CurveControl) config.points.get(i)).highInput);
                    ((SeekBarRow)seekRows.get(i)).seekBar.setValue(((CurveControl) config.points.get(i)).input);
                    ((SeekBarRow)seekRows.get(i)).titleView.setText((CharSequence) config.labels.get(i));
            // Copies the loop counter into a final local because the anonymous listener can only
            // capture effectively final locals; each listener keeps its own row index.
            final int index = i;
            //SEEK LISTENER
            ((SeekBarRow) seekRows.get(i)).seekBar.setOnSeekChangeListener(new SeekCallback() {
                public void onValueChanged(float n) {
                    config.setValue(index, (float) n);
                    try {
                        Log.i("PPPPPPPPPPPPPPPPP", String.valueOf(((CurveControl) config.points.get(index)).input));
                        Log.i("PPPPPPPPPPPPPPPPP", String.valueOf((((SeekBarRow) seekRows.get(index)).seekBar.getValue())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Restores the input recorded when the view was created, through the same setValue
                // path that drags use.
                public void onReset() {
                    config.setValue(index, (float) ((CurveControl) config.points.get(index)).defaultInput);
                    try {
                        Log.i("PPPPPPPPPPPPPPPPP", String.valueOf(((CurveControl) config.points.get(index)).input));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // Hide any unused seek bar rows
        for (int i = rowCount; i < 2; i++) {
            ((SeekBarRow)seekRows.get(i)).container.setVisibility(View.GONE);
        }


        titleView.setText(title);

                doneButton.setOnClickListener(new ConfirmClickListener(this));
                closeButton.setOnClickListener(new CancelClickListener(this));


            }

        /**
         * config must hold at most two points, and at least as many labels, because only two rows
         * exist and each used row reads labels.get(i). With one point, rowCount is 1 and the
         * second row is hidden; with none, both rows are hidden.
         */
        public BackdropAdjustFragment(int selected, String title, AdjustmentBase config) {
            this.rowCount = config.points.size();
            this.title = title;
            this.config = config;
            config.selected = selected;

        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
        }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.layout_adjust_backdrop, viewGroup, false);
    }
}
