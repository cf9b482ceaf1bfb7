/*
 * One callback object serving many screens, with kind a and target b set at construction.
 * onSuccess turns a person segmentation into a result for the art, eraser or exposure screen.
 * onValueChanged and onReset serve the glitch Y bar or hand off to a kind 21 TaggedCallback. The
 * other methods ignore the kind: font weight and italic lookups, the pattern screen's tab switch,
 * the picker's scan of device pictures into folders, and the text background colour. Methods that
 * use b cast it straight to the type they need, so kind and target must match the method called.
 */
package androidx.fragment.app;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.ArtActivity;
import com.AI.photoEditor.removeBg.activities.EraseActivity;
import com.AI.photoEditor.removeBg.activities.ExposureActivity;
import com.AI.photoEditor.removeBg.activities.GlitchActivity;
import com.AI.photoEditor.removeBg.activities.PatternActivity;
import com.AI.photoEditor.removeBg.activities.PickerActivity;
import com.AI.photoEditor.removeBg.constants.SelectorSettings;
import com.AI.photoEditor.removeBg.model.FolderItem;
import com.AI.photoEditor.removeBg.model.FolderListContent;
import com.AI.photoEditor.removeBg.model.ImageItem;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

import java.io.File;
import java.util.ArrayList;

import app.adapter.ColorItem;
import app.adapter.ItemAdapter;
import app.adapter.OnColorSelectedListener;
import app.adapter.SelectionListener2;
import app.listeners.TaggedCallback;
import app.textedit.TextFragment;
import filters.GlitchFilters;
import fontprovider.FontFile;
import rx.Observable;
import rx.functions.Func1;
import typeface.StyleExtractor;
import ui.backdrop.SeekCallback;

/** Callback object whose behaviour in each method is selected by {@link #a} and applied to {@link #b}. */
public final class l_2 implements StyleExtractor, OnSuccessListener, SeekCallback, SelectionListener2, Func1, OnColorSelectedListener, androidx.appcompat.widget.q_2 {
    public final int a;
    public final Object b;

    public l_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final int g(Object font) {
        // Reports the font's weight; i reports its italic flag.
        return ((FontFile) font).weight;
    }

    @Override
    public final boolean i(Object font) {
        return ((FontFile) font).italic;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A null result or foreground means no person was found.
        MLImageSegmentation segmentation = (MLImageSegmentation) obj;
        // A null segmentation is treated like a missing foreground, so each branch needs only one
        // null check.
        Bitmap foreground = segmentation == null ? null : segmentation.getForeground();
        switch (this.a) {
            case 10: {
                ArtActivity art = (ArtActivity) this.b;
                if (foreground == null) {
                    art.showNoHumanToast();
                    return;
                }
                art.mainImage.setImageBitmap(foreground);
                return;
            }
            case 13: {
                // The cut-out becomes the eraser's new working picture, one undoable step.
                EraseActivity erase = (EraseActivity) this.b;
                if (foreground == null) {
                    erase.showHumanNotDetectedToast();
                    return;
                }
                // Invalidating after the swap makes the editor redraw with the cut-out at once.
                erase.editor.setImageBitmap(foreground);
                erase.editor.invalidate();
                return;
            }
            default: {
                // The person, at the size of the scaled source, is the base the scenes blend into.
                ExposureActivity exposure = (ExposureActivity) this.b;
                if (foreground == null) {
                    exposure.showHumanNotDetected();
                    return;
                }
                // Scaled with filtering to scaledBitmap's exact size: a 600x800 foreground over a
                // 300x400 source becomes 300x400, so both image views hold pictures of the same
                // size.
                exposure.baseBitmap = Bitmap.createScaledBitmap(foreground, exposure.scaledBitmap.getWidth(), exposure.scaledBitmap.getHeight(), true);
                exposure.imageMain2.setImageBitmap(exposure.scaledBitmap);
                exposure.imageMain.setImageBitmap(exposure.baseBitmap);
                // A scene is blended only once one has been picked; before that the base alone
                // shows.
                if (exposure.pickedBitmap != null) {
                    exposure.applyFilter();
                }
                return;
            }
        }
    }

    @Override
    public final void onValueChanged(float value) {
        switch (this.a) {
            case 15: {
                // The Y offset of the current glitch, with the X bar's value kept.
                GlitchActivity glitch = (GlitchActivity) this.b;
                TextView label = glitch.findViewById(R.id.tvValue);
                // The cast truncates, so 12.7 shows as 12; the offset below uses the same whole
                // value.
                label.setText(String.valueOf((int) value));
                label.setVisibility(View.VISIBLE);
                // The X value is read from its own bar and truncated the same way.
                GlitchFilters.setOffset(glitch.effectIndex, (int) glitch.seekBarX.getValue(), (int) value);
                return;
            }
            default:
                // The HSL lightness bar does what the hue bar does.
                new TaggedCallback(21, this.b).onValueChanged(value);
                return;
        }
    }

    @Override
    public final void onReset() {
        switch (this.a) {
            case 15:
                ((GlitchActivity) this.b).findViewById(R.id.tvValue).setVisibility(View.GONE);
                return;
            default:
                new TaggedCallback(21, this.b).onReset();
                return;
        }
    }

    @Override
    public final void select2(int position) {
        // 0 patterns, 1 gradients, 2 colour and placement settings.
        PatternActivity pattern = (PatternActivity) this.b;
        // Positions 0 to 2 show exactly one panel; any other position hides all three.
        pattern.bgList.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        pattern.colorPalette.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        pattern.findViewById(R.id.iSet).setVisibility(position == 2 ? View.VISIBLE : View.GONE);
        // Position 2 leaves mode unchanged.
        if (position == 0) {
            pattern.mode = 3;
        } else if (position == 1) {
            pattern.mode = 2;
            // A new adapter is built on every switch to tab 1, over the first gradient group, with
            // the screen passed as its listeners.
            pattern.colorPalette.setAdapter(new ItemAdapter(pattern, pattern.degradeBackgrounds.getData().get(0), R.drawable.iv_picker, false, pattern, pattern, 0));
        }
    }

    @Override
    public final Object call(Object ignored) {
        // The device's pictures, newest first, and their folders: "All" first, then one per
        // directory.
        PickerActivity picker = (PickerActivity) this.b;
        ArrayList<ImageItem> images = new ArrayList<>();
        FolderItem all = new FolderItem(picker.getString(R.string.selector_folder_all), "", "");
        // Added before the scan, so All is the first folder; the loop fills in its cover.
        FolderListContent.addItem(all);
        // Only pictures larger than mMinImageSize, which is passed as a string argument, sorted
        // newest added first.
        Cursor cursor = picker.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.queryColumns,
                MediaStore.Images.Media.SIZE + " > ?", new String[]{String.valueOf(SelectorSettings.mMinImageSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    long time = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                    ImageItem item = new ImageItem(name, path, time);
                    images.add(item);
                    // Rows come newest first, so the first row becomes the All cover.
                    if (all.coverPath.isEmpty()) {
                        all.coverPath = path;
                    }
                    all.addImageItem(item);
                    File dir = new File(path).getParentFile();
                    // A path with no parent is grouped under "/".
                    String dirPath = dir == null ? "/" : dir.getAbsolutePath();
                    // Folders are keyed by absolute directory path and created on first sight, so
                    // /sdcard/DCIM/Camera/a.jpg and b.jpg share one folder named Camera, created
                    // when the newer of the two is reached.
                    FolderItem folder = FolderListContent.getItem(dirPath);
                    if (folder == null) {
                        folder = new FolderItem(dir == null ? dirPath : dir.getName(), dirPath, path);
                        FolderListContent.addItem(folder);
                    }
                    folder.addImageItem(item);
                }
            } finally {
                // Closed in finally, so a missing column still releases the cursor.
                cursor.close();
            }
        }
        // Each image becomes its own emitted item.
        return Observable.from(images);
    }

    @Override
    public final void onColorSelected(ColorItem colorItem) {
        // The text background colour of the text screen.
        TextFragment fragment = (TextFragment) this.b;
        // Setting a colour also switches the background on and ticks its checkbox before the
        // preview redraws.
        fragment.textStyle.backgroundColor = colorItem.color;
        fragment.textStyle.hasBackground = true;
        fragment.backgroundCheckBox.setChecked(true);
        fragment.updatePreview();
    }
}
