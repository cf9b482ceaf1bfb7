/*
 * Shows a full-screen text-editing dialog where the user types text and adjusts its font, shadow,
 * colour, alignment, padding, size, opacity and background, with a live preview. All settings live
 * in one TextSpec held in textStyle. The listeners and adapters wired in onViewCreated change that
 * spec, and updatePreview copies it onto the preview TextView and the seek bars. onViewCreated
 * must run before any handler or updatePreview, because it looks up every view and builds a
 * default style when none was set. A chosen shadow skips updatePreview and is applied to the
 * preview directly.
 */
package app.textedit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.y2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.l_2;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.Editor.EditText;
import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.google.android.gms.internal.ads.ll0;
import com.google.android.gms.internal.measurement.o3_2;

import app.ui.BaseActivity;

import androidx.core.view.ViewCompat;

import okio.q_2;

import app.text.TextSpec;

import app.listeners2.SettingsCheckedListener;

import app.adapter.CollageAdapter;
import app.adapter.AdapterCallback;
import app.adapter.ColorAdapter;
import app.adapter.MultiItemAdapter;
import app.adapter.ItemSelectListener;

import app.tasks.PostedTask;

import app.utils.FontHelper;

/**
 * Acts as the click listener for the three alignment icons and as the item callback for both
 * CollageAdapters; each handler writes to textStyle and then refreshes the preview.
 */
public class TextFragment extends DialogFragment implements View.OnClickListener, ItemSelectListener, AdapterCallback {
    public SeekBar radiusSeekBar;
    public SeekBar heightSeekBar;
    public SeekBar backgroundOpacitySeekBar;
    public SeekBar widthSeekBar;
    public RecyclerView backgroundList;
    public EditText textInput;
    public InputMethodManager inputMethodManager;
    public CollageAdapter shadowAdapter;
    public StateListener colorPicker;
    public TextView previewText;
    public SeekBar textSizeSeekBar;
    public LinearLayout fontScrollLayout;
    public ScrollView colorScroll;
    public ConstraintLayout toolsLayout;
    public ScrollView settingsScroll;
    public CollageAdapter fontAdapter;
    public RecyclerView fontList;
    public RecyclerView optionsList;
    public RecyclerView shadowList;
    public RecyclerView colorList;
    public SeekBar textOpacitySeekBar;
    /**
     * Holds the single editable style shared by every handler. Left null it is filled with
     * defaults in onViewCreated; set before the view is created, it is kept as is.
     */
    public TextSpec textStyle;
    public ImageView alignRightIcon;
    public ImageView alignLeftIcon;
    public ImageView alignCenterIcon;
    public CheckBox backgroundCheckBox;
    public TextView radiusLabel;
    public TextView widthLabel;
    public TextView heightLabel;
    public TextView backgroundLabel;
    public TextView colorLabel;
    public TextView sizeLabel;

    public TextFragment() {
    }

    /**
     * Builds the arguments, a fixed input text and the colour resolved from R.color.black, then
     * shows the dialog at once under the tag "TextFragment". The caller gets back an instance that
     * is already added.
     */
    public static TextFragment newInstance(BaseActivity activity) {
        int defaultColor = ContextCompat.getColor(activity, R.color.black);

        Bundle args = new Bundle();
        args.putString("extra_input_text", "Test");
        args.putInt("extra_color_code", defaultColor);

        TextFragment fragment = new TextFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "TextFragment");
        return fragment;
    }

    /**
     * Static helper that switches all three input flags together so the field cannot stay
     * clickable but unfocusable. It reads textInput, so it only works after onViewCreated has
     * assigned it.
     */
    public static void setTextInputFocusable(TextFragment fragment, boolean enable) {
        fragment.textInput.setFocusable(enable);
        fragment.textInput.setFocusableInTouchMode(enable);
        fragment.textInput.setClickable(enable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike onStart, this does not check getDialog() for null, so it relies on the dialog
        // existing whenever the fragment resumes. The insets listener is installed again on every
        // resume, replacing the previous one on the same decor view.
        View decorView = getDialog().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new MultiTypeWrapper(0, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the window. The
            // colour-0 drawable is fully transparent, so only the fragment layout is drawn.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults apply only when no style was set beforehand. textColor -1 is opaque white, both
        // alphas 255 are fully opaque, and textAlignment 4 is View.TEXT_ALIGNMENT_CENTER, matching
        // the centre icon marked in updatePreview.
        if (textStyle == null) {
            TextSpec style = new TextSpec();
            style.textSize = 30;
            style.fontName = "0.otf";
            style.textColor = -1;
            style.textAlpha = 255;
            style.backgroundAlpha = 255;
            style.paddingWidth = 12;
            style.fontIndex = 0;
            style.hasBackground = false;
            // This radius is stored but has no effect while hasBackground is false.
            style.backgroundRadius = 8;
            style.textAlignment = 4;
            textStyle = style;
        }
        textInput = (EditText) view.findViewById(R.id.add_text_edit_text);
        alignLeftIcon = (ImageView) view.findViewById(R.id.imageViewAlignLeft);
        alignCenterIcon = (ImageView) view.findViewById(R.id.imageViewAlignCenter);
        alignRightIcon = (ImageView) view.findViewById(R.id.imageViewAlignRight);
        sizeLabel = (TextView) view.findViewById(R.id.seekbarSize);
        colorLabel = (TextView) view.findViewById(R.id.seekbarColor);
        backgroundLabel = (TextView) view.findViewById(R.id.seekbarBackground);
        radiusLabel = (TextView) view.findViewById(R.id.seekbarRadius);
        widthLabel = (TextView) view.findViewById(R.id.seekbarWith);
        heightLabel = (TextView) view.findViewById(R.id.seekbarHeight);
        fontScrollLayout = (LinearLayout) view.findViewById(R.id.scroll_view_change_font_layout);
        toolsLayout = (ConstraintLayout) view.findViewById(R.id.linear_layout_edit_text_tools);
        fontList = (RecyclerView) view.findViewById(R.id.rvFont);
        shadowList = (RecyclerView) view.findViewById(R.id.rvShadow);
        textOpacitySeekBar = (SeekBar) view.findViewById(R.id.seekbar_text_opacity);
        previewText = (TextView) view.findViewById(R.id.text_view_preview_effect);
        LinearLayout previewLayout = (LinearLayout) view.findViewById(R.id.linear_layout_preview);
        backgroundCheckBox = (CheckBox) view.findViewById(R.id.checkbox_background);
        widthSeekBar = (SeekBar) view.findViewById(R.id.seekbar_width);
        heightSeekBar = (SeekBar) view.findViewById(R.id.seekbar_height);
        backgroundOpacitySeekBar = (SeekBar) view.findViewById(R.id.seekbar_background_opacity);
        textSizeSeekBar = (SeekBar) view.findViewById(R.id.seekbar_text_size);
        radiusSeekBar = (SeekBar) view.findViewById(R.id.seekbar_radius);
        settingsScroll = (ScrollView) view.findViewById(R.id.svSet);
        colorScroll = (ScrollView) view.findViewById(R.id.iColor);
        colorList = (RecyclerView) view.findViewById(R.id.rvColor);
        // Orientation 0 makes both colour lists scroll horizontally. Each ColorAdapter gets its
        // own callback object wrapping this fragment, so text colour and background colour picks
        // reach different code.
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ColorAdapter colorAdapter = new ColorAdapter(getActivity(), false, new ll0(29, this));
        colorList.setAdapter(colorAdapter);
        backgroundList = (RecyclerView) view.findViewById(R.id.rvBg);
        backgroundList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ColorAdapter backgroundAdapter = new ColorAdapter(getActivity(), false, new l_2(25, this));
        backgroundList.setAdapter(backgroundAdapter);
        // Hands the fragment to the custom EditText so the field can call back into it.
        textInput.setTextFragment(this);
        alignLeftIcon.setOnClickListener(this);
        alignCenterIcon.setOnClickListener(this);
        alignRightIcon.setOnClickListener(this);
        fontScrollLayout.setVisibility(View.GONE);
        // Set before the width listener is attached at the seek-bar wiring below, so this initial
        // value does not pass through SeekListener.
        widthSeekBar.setProgress(textStyle.paddingWidth);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textInput.requestFocus();
        textInput.setTextSize(20.0f);
        textInput.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // Flag 2 is InputMethodManager.SHOW_FORCED, which opens the soft keyboard together with
        // the requestFocus call above.
        inputMethodManager.toggleSoftInput(2, 0);

        // Both the font list and the shadow list scroll vertically. The last CollageAdapter
        // argument, 0 or 2, picks the item kind; both adapters report back to this fragment via
        // onItemSelected or onShadowSelected.
        fontList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        CollageAdapter fontAdapter = new CollageAdapter(getContext(), FontHelper.getFontList(), 0);
        this.fontAdapter = fontAdapter;
        fontAdapter.listener = this;
        fontList.setAdapter(this.fontAdapter);

        shadowList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        CollageAdapter shadowAdapter = new CollageAdapter(getContext(), TextSpec.getShadowList(), 2);
        this.shadowAdapter = shadowAdapter;
        shadowAdapter.listener = this;
        shadowList.setAdapter(this.shadowAdapter);

        // Each seek bar gets a SeekListener tagged with its own number, 0 to 5, which is how one
        // listener class tells the radius, text opacity, width, height, background opacity and
        // size bars apart.
        textOpacitySeekBar.setOnSeekBarChangeListener(new SeekListener(this, 1));
        textInput.addTextChangedListener(new y2_2(1, this));
        backgroundCheckBox.setOnCheckedChangeListener(new SettingsCheckedListener(1, this));
        widthSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 2));
        heightSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 3));
        backgroundOpacitySeekBar.setOnSeekBarChangeListener(new SeekListener(this, 4));
        textSizeSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 5));
        radiusSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));

        // Reuse a keyboard height stored earlier, if any
        if (requireContext().getSharedPreferences("APP", 0).getInt("height_of_keyboard", -1) > 0) {
            // The stored height is read a second time for the task. Posting it through a Handler
            // runs it on a later pass of the main loop, after this method and the current layout
            // work have finished. A missing or non-positive stored value skips the task.
            int spHeight = getContext().getSharedPreferences("APP", 0).getInt("height_of_keyboard", -1);
            new Handler().post(new PostedTask(this, spHeight, 1));
        }
        // Runs after all listeners are attached, so setProgress and setText inside updatePreview
        // can reach the seek-bar listeners and the text watcher.
        updatePreview();
        optionsList = (RecyclerView) view.findViewById(R.id.rvOptions);
        optionsList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        optionsList.setHasFixedSize(true);
        // The options bar is filled from two parallel resource arrays, icons and titles, and its
        // selection callback also gets the root view. reset() is called only after the adapter is
        // attached.
        MultiItemAdapter optionsAdapter = new MultiItemAdapter(getActivity(), Config.eTool(getActivity(), R.array.textIcon, R.array.textTitle), new o3_2(this, view, 18));
        optionsList.setAdapter(optionsAdapter);
        optionsAdapter.reset();
    }

    /**
     * Copies textStyle onto the preview and the controls. Later steps win over earlier ones, so
     * the order of the blocks decides what is finally shown.
     */
    public final void updatePreview() {
        // Background steps overwrite each other. A plain colour is set first, replaced by the same
        // colour with backgroundAlpha when alpha is below 255, and replaced again by a rounded
        // GradientDrawable when radius is above 0. For example, colour 0xFF112233 with alpha 128
        // becomes argb(128, 0x11, 0x22, 0x33).
        if (textStyle.hasBackground) {
            if (textStyle.backgroundColor != 0) {
                previewText.setBackgroundColor(textStyle.backgroundColor);
            }
            if (textStyle.backgroundAlpha < 255) {
                previewText.setBackgroundColor(Color.argb(textStyle.backgroundAlpha, Color.red(textStyle.backgroundColor), Color.green(textStyle.backgroundColor), Color.blue(textStyle.backgroundColor)));
            }
            if (textStyle.backgroundRadius > 0) {
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setCornerRadius(q_2.c(textStyle.backgroundRadius, requireContext()));
                backgroundDrawable.setColor(Color.argb(textStyle.backgroundAlpha, Color.red(textStyle.backgroundColor), Color.green(textStyle.backgroundColor), Color.blue(textStyle.backgroundColor)));
                previewText.setBackground(backgroundDrawable);
            }
        }
        // Zero padding values skip their blocks and leave both the view padding and the seek bar
        // unchanged. Width padding set here is overwritten by the q_2.c value near the end of the
        // method, so only the vertical padding stays as raw paddingHeight.
        if (textStyle.paddingHeight > 0) {
            previewText.setPadding(previewText.getPaddingLeft(), textStyle.paddingHeight, previewText.getPaddingRight(), textStyle.paddingHeight);
            heightSeekBar.setProgress(textStyle.paddingHeight);
        }
        if (textStyle.paddingWidth > 0) {
            previewText.setPadding(textStyle.paddingWidth, previewText.getPaddingTop(), textStyle.paddingWidth, previewText.getPaddingBottom());
            widthSeekBar.setProgress(textStyle.paddingWidth);
        }
        if (textStyle.text != null) {
            previewText.setText(textStyle.text);
            // Writing the input field fires the text watcher attached in onViewCreated.
            textInput.setText(textStyle.text);
        }
        if (textStyle.shader != null) {
            // Layer type 1 is LAYER_TYPE_SOFTWARE, under which the paint shader is drawn on the
            // preview.
            previewText.setLayerType(1, null);
            previewText.getPaint().setShader(textStyle.shader);
        }
        // Only the icon for the current alignment is switched to its selected image, and the other
        // two are not reset here. Values other than 2, 3 or 4 mark no icon.
        if (textStyle.textAlignment == 4) {
            alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
        } else if (textStyle.textAlignment == 3) {
            alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
        } else if (textStyle.textAlignment == 2) {
            alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
        }
        // This final padding call sets both sides from q_2.c of paddingWidth and keeps the current
        // top and bottom.
        previewText.setPadding(q_2.c(textStyle.paddingWidth, getContext()), previewText.getPaddingTop(), q_2.c(textStyle.paddingWidth, getContext()), previewText.getPaddingBottom());
        previewText.setTextColor(textStyle.textColor);
        previewText.setTextAlignment(textStyle.textAlignment);
        previewText.setTextSize((float) textStyle.textSize);
        // The font is looked up by the name stored in textStyle, so onItemSelected only has to
        // change fontName before calling this method.
        FontHelper.applyFont(getContext(), previewText, textStyle.fontName);
        previewText.invalidate();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewAlignCenter:
                TextSpec centerStyle = textStyle;
                // The style and icons change only when the current value is one of the other two
                // alignments. If centre is already set, or the value is outside 2 to 4, only the
                // preview refresh below runs.
                if (centerStyle.textAlignment == 2 || centerStyle.textAlignment == 3) {
                    centerStyle.textAlignment = 4;
                    alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
                    alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                    alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
                }
                previewText.setTextAlignment(textStyle.textAlignment);
                // Re-set the text so the new alignment is laid out
                previewText.setText(previewText.getText().toString().trim() + " ");
                // Trimming here also removes leading and trailing spaces the user typed from the
                // preview text.
                previewText.setText(previewText.getText().toString().trim());
                break;
            case R.id.imageViewAlignLeft:
                TextSpec leftStyle = textStyle;
                if (leftStyle.textAlignment == 3 || leftStyle.textAlignment == 4) {
                    leftStyle.textAlignment = 2;
                    alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
                    alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                    alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
                }
                previewText.setTextAlignment(textStyle.textAlignment);
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;
            case R.id.imageViewAlignRight:
                TextSpec rightStyle = textStyle;
                // Each of the three cases follows the same pattern: mark its own icon as selected,
                // reset the other two, and apply 3 here (TEXT_ALIGNMENT_TEXT_END) as 2 was applied
                // for left.
                if (rightStyle.textAlignment == 4 || rightStyle.textAlignment == 2) {
                    rightStyle.textAlignment = 3;
                    alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                    alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                    alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
                }
                previewText.setTextAlignment(textStyle.textAlignment);
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes the same list given to the font adapter, so it must be within that
        // list's range. Storing both name and index keeps the font and its list position in step.
        textStyle.fontName = FontHelper.getFontList().get(position);
        textStyle.fontIndex = position;
        updatePreview();
    }

    @Override
    public void onShadowSelected(int position) {
        // The chosen shadow is stored in textStyle and drawn on the preview at once with its
        // radius, offset and colour. updatePreview does not apply shadows, so this is the only
        // place they reach the view.
        TextSpec.Shadow shadow = TextSpec.getShadowList().get(position);
        textStyle.shadow = shadow;
        previewText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument is false because the DialogFragment attaches the view itself.
        return inflater.inflate(R.layout.fragment_text, container, false);
    }
}
