/*
 * Abstract base for one image adjustment: its filter, slider curves (points), slider labels, and
 * how values are set and applied.
 */
package app.adjust;

import java.util.ArrayList;

import filter.ImageFilter;

public abstract class AdjustmentBase {

    public int selected = -1;
    public ArrayList points = new ArrayList();
    public ArrayList labels = new ArrayList();

    public abstract ImageFilter getFilter();
    public abstract void setValue(int cellIndex, float value);
    public abstract void apply();
}
