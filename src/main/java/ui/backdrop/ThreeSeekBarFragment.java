/*
 * Three-row variant of the same adjustment panel, inflated from layout_seekbar, with each row
 * bound by position to a point in config.points. The argument constructor stores config, takes
 * rowCount from its point count and sets config.selected. onViewCreated records each point's input
 * and output as defaults, fills and shows the used rows, hides the others and hands the done and
 * close buttons to ThreeSeekConfirmListener and ThreeSeekCancelListener. Seek bar moves write
 * directly into config through setValue.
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

public class ThreeSeekBarFragment extends Fragment {
    /**
     * Null after the no-argument constructor, for example when the system recreates the fragment;
     * onViewCreated then removes the fragment instead of binding rows.
     */
    public AdjustmentBase config = null;
    public int rowCount = 1;
    public String title = "NO-TITLE";

    public ArrayList seekRows;

    public ImageView closeButton;
    public ImageView doneButton;

    public TextView titleView;


    public ThreeSeekBarFragment() {

    }

    /** @noinspection unchecked*/
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (config == null) {
            // Plain commit() throws IllegalStateException if the host has already saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // These defaults are what onReset restores. If a point's input was 20 on open and the user
        // drags to 35, reset writes 20 back.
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
                        ),
                        new SeekBarRow(
                                view.findViewById(R.id.llSeek3),
                                view.findViewById(R.id.sb_3),
                                view.findViewById(R.id.tvTitle_3),
                                view.findViewById(R.id.tvValue_3)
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
            // A final copy of the counter, so each anonymous listener captures its own row index.
            final int index = i;
            //SEEK LISTENER
            ((SeekBarRow) seekRows.get(i)).seekBar.setOnSeekChangeListener(new SeekCallback() {
                public void onValueChanged(float n) {
                    // Writes the new value into the point at this row's index. The logging that
                    // follows is wrapped, so a failure there cannot interrupt the callback.
                    config.setValue(index, (float) n);
                    try {
                        Log.i("PPPPPPPPPPPPPPPPP", String.valueOf(((CurveControl) config.points.get(index)).input));
                        Log.i("PPPPPPPPPPPPPPPPP", String.valueOf((((SeekBarRow) seekRows.get(index)).seekBar.getValue())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Restores the input recorded in onViewCreated through the same setValue path that
                // drags use.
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
        for (int i = rowCount; i < 3; i++) {
            ((SeekBarRow)seekRows.get(i)).container.setVisibility(View.GONE);
        }


        titleView.setText(title);

        doneButton.setOnClickListener(new ThreeSeekConfirmListener(this));
        closeButton.setOnClickListener(new ThreeSeekCancelListener(this));


    }

    /**
     * config must hold at most three points, and at least as many labels, because only three rows
     * exist. With two points, rowCount is 2 and the third row is hidden; with none, all three rows
     * are hidden.
     */
    public ThreeSeekBarFragment(int selected, String title, AdjustmentBase config) {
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
        return layoutInflater.inflate(R.layout.layout_seekbar, viewGroup, false);
    }
}
