/*
 * Supplies a RecyclerView of paired color swatches. The constructor parses two parallel palettes
 * of hex strings into ValueHolder lists. onBindViewHolder draws row 0 as a swap icon and each
 * other row as a circle whose stroke and fill come from the two lists at the same index. Which
 * list feeds the stroke is fixed by the reversed flag at construction, so flipping it means
 * building a new adapter. ColorHolder inflates each row and attaches ColorToggleListener, which
 * reads selectedIndex, callback and both lists when a row is tapped.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.views.CircleView;

import app.listeners2.AppUtils;
import recycler.AdapterBase;
import recycler.ViewHolderRef;

import java.util.ArrayList;

public final class ColorAdapter2 extends AdapterBase {

    /**
     * Receiver handed on to ColorToggleListener, which casts it to ArtActivity, so any other
     * implementation fails with ClassCastException on the first tap.
     */
    public final ColorCallback callback;
    /**
     * Index i here pairs with index i in fillColors. Both lists must keep the same length, because
     * getItemCount counts only this one while binding reads both at the same position.
     */
    public final ArrayList<ValueHolder> strokeColors = new ArrayList<>();
    public final ArrayList<ValueHolder> fillColors = new ArrayList<>();
    /**
     * Starts at 1, the first real swatch, since position 0 is the swap entry; ColorToggleListener
     * reads the old value to refresh the previously chosen row.
     */
    public int selectedIndex = 1;
    /**
     * True sends strokeColors to the swatch stroke and fillColors to its fill and background;
     * false swaps the two.
     */
    public final boolean reversed;

    public ColorAdapter2(ColorCallback callback, boolean reversed) {

        this.callback = callback;
        this.reversed = reversed;
        int i;

        // Entries use #RRGGBB form; Color.parseColor throws IllegalArgumentException on a
        // malformed string, which would abort the whole constructor.
        ArrayList<String> mainColors = new ArrayList<>();
        mainColors.add("#f8f8f8");
        mainColors.add("#f9ca24");
        mainColors.add("#f0932b");
        mainColors.add("#eb4d4b");
        mainColors.add("#6ab04c");
        AppUtils.addAllStrings(mainColors, "#c7ecee", "#22a6b3", "#be2edd", "#4834d4");
        AppUtils.addAllStrings(mainColors, "#130f40", "#535c68", "#0097e6", "#8c7ae6");
        AppUtils.addAllStrings(mainColors, "#e1b12c", "#44bd32", "#40739e", "#c23616");
        AppUtils.addAllStrings(mainColors, "#dcdde1", "#718093", "#192a56", "#2f3640");
        AppUtils.addAllStrings(mainColors, "#F97F51", "#1B9CFC", "#F8EFBA", "#58B19F");
        AppUtils.addAllStrings(mainColors, "#2C3A47", "#6D214F", "#182C61", "#FC427B");
        AppUtils.addAllStrings(mainColors, "#BDC581", "#82589F", "#c56cf0", "#ffb8b8");
        AppUtils.addAllStrings(mainColors, "#ff3838", "#ff9f1a", "#fff200", "#3ae374");
        AppUtils.addAllStrings(mainColors, "#67e6dc", "#17c0eb", "#7158e2", "#3d3d3d");
        AppUtils.addAllStrings(mainColors, "#2c2c54", "#474787", "#aaa69d", "#227093");
        AppUtils.addAllStrings(mainColors, "#218c74", "#b33939", "#cd6133", "#84817a");
        AppUtils.addAllStrings(mainColors, "#cc8e35", "#ccae62", "#F79F1F", "#A3CB38");
        AppUtils.addAllStrings(mainColors, "#1289A7", "#D980FA", "#B53471", "#EA2027");
        mainColors.add("#006266");
        mainColors.add("#1B1464");
        mainColors.add("#5758BB");
        mainColors.add("#6F1E51");

        ArrayList<String> offColors = new ArrayList<>();
        AppUtils.addAllStrings(offColors, "#ffffff", "#f6e58d", "#ffbe76", "#ff7979");
        AppUtils.addAllStrings(offColors, "#badc58", "#dff9fb", "#7ed6df", "#e056fd");
        AppUtils.addAllStrings(offColors, "#686de0", "#30336b", "#95afc0", "#00a8ff");
        AppUtils.addAllStrings(offColors, "#9c88ff", "#fbc531", "#4cd137", "#487eb0");
        AppUtils.addAllStrings(offColors, "#e84118", "#f5f6fa", "#7f8fa6", "#273c75");
        AppUtils.addAllStrings(offColors, "#353b48", "#FEA47F", "#25CCF7", "#EAB543");
        AppUtils.addAllStrings(offColors, "#55E6C1", "#CAD3C8", "#B33771", "#3B3B98");
        AppUtils.addAllStrings(offColors, "#FD7272", "#9AECDB", "#D6A2E8", "#cd84f1");
        AppUtils.addAllStrings(offColors, "#ffcccc", "#ff4d4d", "#ffaf40", "#fffa65");
        AppUtils.addAllStrings(offColors, "#32ff7e", "#7efff5", "#18dcff", "#7d5fff");
        AppUtils.addAllStrings(offColors, "#4b4b4b", "#40407a", "#706fd3", "#f7f1e3");
        AppUtils.addAllStrings(offColors, "#34ace0", "#33d9b2", "#ff5252", "#ff793f");
        AppUtils.addAllStrings(offColors, "#d1ccc0", "#ffb142", "#ffda79", "#FFC312");
        AppUtils.addAllStrings(offColors, "#C4E538", "#12CBC4", "#FDA7DF", "#ED4C67");
        AppUtils.addAllStrings(offColors, "#EE5A24", "#009432", "#0652DD", "#9980FA");
        offColors.add("#833471");

        // Both loops stop two short of the end, so the last two strings of each palette are never
        // parsed or shown; for example, a list of 10 strings would yield 8 holders.
        for (i = 0; i < mainColors.size() - 2; i++) {
            strokeColors.add(new ValueHolder(Color.parseColor(mainColors.get(i))));
        }

        for (i = 0; i < offColors.size() - 2; i++) {
            fillColors.add(new ValueHolder(Color.parseColor(offColors.get(i))));
        }

    }

    @Override
    public int getItemCount() {
        // Row 0 takes a slot for the swap icon, so the color at index 0 of each list is never
        // drawn.
        return strokeColors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderRef holder, int position) {

        final ColorHolder cHolder = ((ColorHolder)holder);

        final CircleView swatch = cHolder.swatch;
        final ImageView refreshIcon = cHolder.refreshIcon;

        // the first entry shows the swap icon instead of a swatch
        if (position == 0) {

            refreshIcon.setVisibility(View.VISIBLE);
            swatch.setVisibility(View.GONE);
        }
        else {

            // One position indexes both lists; for example, position 5 pairs strokeColors[5] with
            // fillColors[5].
            ValueHolder strokeColor = strokeColors.get(position);
            ValueHolder fillColor = fillColors.get(position);
            // Both visibilities are reset on each branch because holders are recycled; a view that
            // last showed position 0 would otherwise keep its icon and its hidden swatch.
            refreshIcon.setVisibility(View.GONE);
            swatch.setVisibility(View.VISIBLE);

            // The view background always takes whichever color becomes the fill, so the circle's
            // interior and its background match. ColorToggleListener applies the same pairing to
            // the activity's images and layout.
            if (reversed) {
                swatch.setStrokeColor(strokeColor.value);
                swatch.setFillColor(fillColor.value);
                swatch.setBackgroundColor(fillColor.value);
            }
            else {
                swatch.setStrokeColor(fillColor.value);
                swatch.setFillColor(strokeColor.value);
                swatch.setBackgroundColor(strokeColor.value);
            }
        }
    }

    @Override
    public ViewHolderRef onCreateViewHolder(@NonNull RecyclerView parent, int viewType) {
        // Rows are inflated from item_double without attaching, since RecyclerView attaches them
        // itself; the holder keeps this adapter so its click listener can reach the shared state.
        return new ColorHolder(this,
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_double, parent, false));
    }

}
