/*
 * Turns a numeric adjustment type into a configured image filter plus one slider curve and one
 * label per adjustable cell. The constructor picks the filter class and the label list and keeps
 * the caller's list of CurveControl objects as points. setValue passes a raw slider value through
 * the curve at the given cell and writes the mapped result into the filter. apply resets every
 * curve and writes each default output back into the filter. All three switch on the same type
 * code, so a new adjustment needs matching branches in each method.
 */
package app.adjust;

import android.content.Context;
import android.graphics.PointF;

import com.AI.photoEditor.removeBg.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import filter.DualValueFilter;
import filter.EmbossFilter;
import filter.ImageFilter;
import filter.RgbFilter;
import filter.SharpenFilter;
import filter.SingleValueFilter;
import filter.VignetteFilter;

public final class AdjustmentFilter extends AdjustmentBase {
    /**
     * Set once. The constructor builds contrast for 0 through its default branch, while getFilter,
     * setValue and apply name 0 explicitly and send any value above 9 to their white-balance
     * branch.
     */
    public final int type;
    /**
     * Created once per instance and reused. setValue and apply cast it back to the concrete class
     * the constructor chose for the same type code.
     */
    public final ImageFilter filter;

    /**
     * points is stored by reference, not copied, so mapValue and reset later change the caller's
     * CurveControl objects in place. setValue and apply index points by the same cell positions
     * that the labels list uses.
     */
    public AdjustmentFilter(int type, Context context, ArrayList points) {
        this.type = type;
        switch (type) {
            case 1:
                context.getString(R.string.emboss);
                this.filter = new EmbossFilter();
                // One label per slider cell, in the order setValue and apply use for cellIndex.
                this.labels = new ArrayList(Collections.singletonList(context.getString(R.string.emboss)));
                this.points = points;
                break;

            case 2:
                context.getString(R.string.brightness);
                SingleValueFilter brightnessFilter = new SingleValueFilter(2);
                this.filter = brightnessFilter;
                this.labels = new ArrayList(Collections.singletonList(context.getString(R.string.brightness)));
                this.points = points;
                break;

            case 3:
                context.getString(R.string.highlight);
                DualValueFilter highlightFilter = new DualValueFilter(0);
                this.filter = highlightFilter;
                // Labels run highlight then shadow, so cell 0 is the highlight slider. setValue
                // shows which filter value each cell drives.
                this.labels = new ArrayList(Arrays.asList(context.getString(R.string.highlight), context.getString(R.string.shadow)));
                this.points = points;
                break;

            case 4:
                context.getString(R.string.hue);
                SingleValueFilter hueFilter = new SingleValueFilter(3);
                this.filter = hueFilter;
                this.labels = new ArrayList(Collections.singletonList(context.getString(R.string.hue)));
                this.points = points;
                break;

            case 5:
                context.getString(R.string.rgb);
                RgbFilter rgbFilter = new RgbFilter();
                this.filter = rgbFilter;
                // Three cells in red, green, blue order, matching indices 0, 1 and 2 in setValue
                // and apply.
                this.labels = new ArrayList(Arrays.asList(context.getString(R.string.red), context.getString(R.string.green), context.getString(R.string.blue)));
                this.points = points;
                break;

            case 6:
                context.getString(R.string.saturation);
                SingleValueFilter saturationFilter = new SingleValueFilter(4);
                this.filter = saturationFilter;
                this.labels = new ArrayList(Collections.singletonList(context.getString(R.string.saturation)));
                this.points = points;
                break;

            case 7:
                context.getString(R.string.sharpen);
                SharpenFilter sharpenFilter = new SharpenFilter();
                this.filter = sharpenFilter;
                this.labels = new ArrayList(Collections.singletonList(context.getString(R.string.sharpen)));
                this.points = points;
                break;

            case 8:
                context.getString(R.string.vibrance);
                SingleValueFilter vibranceFilter = new SingleValueFilter(5);
                this.filter = vibranceFilter;
                this.labels = new ArrayList(Collections.singletonList(context.getString(R.string.vibrance)));
                this.points = points;
                break;

            case 9:
                context.getString(R.string.vignette);
                VignetteFilter vignetteFilter = new VignetteFilter();
                this.filter = vignetteFilter;
                // Two cells: index 0 is the start position and index 1 the end position of the
                // vignette.
                this.labels = new ArrayList(Arrays.asList(context.getString(R.string.start_position), context.getString(R.string.end_position)));
                this.points = points;

                // The centre is set only here; no other method in this class changes it.
                PointF pointF = new PointF(0.5f, 0.5f);
                vignetteFilter.setCenter(pointF);
                // Only the vignette pushes starting values at construction. Each curve is mapped
                // at its own default input (midInput), which gives midOutput unless that default
                // lies within 0.08 of an input limit. This requires points to hold at least two
                // CurveControl entries, or get(1) throws. It also records that input and output on
                // the curves.
                CurveControl startCurve = (CurveControl) this.points.get(0);
                float normalizedStart = startCurve.mapValue(startCurve.midInput);
                vignetteFilter.vignetteStart = normalizedStart;
                vignetteFilter.setFloat(vignetteFilter.vignetteStartLocation, normalizedStart);

                CurveControl endCurve = (CurveControl) this.points.get(1);
                float normalizedEnd = endCurve.mapValue(endCurve.midInput);
                vignetteFilter.vignetteEnd = normalizedEnd;
                vignetteFilter.setFloat(vignetteFilter.vignetteEndLocation, normalizedEnd);
                break;

            case 10:
                context.getString(R.string.wb);
                DualValueFilter wbFilter = new DualValueFilter(1);
                this.filter = wbFilter;
                this.labels = new ArrayList(Arrays.asList(context.getString(R.string.temperature), context.getString(R.string.tint)));
                this.points = points;
                break;

            default:
                // Default branch: type 0 and any code not listed above produce a contrast
                // adjustment with a single label.
                context.getResources().getString(R.string.contrast);
                SingleValueFilter contrastFilter = new SingleValueFilter(1);
                this.filter = contrastFilter;
                this.labels = new ArrayList(Collections.singletonList(context.getResources().getString(R.string.contrast)));
                this.points = points;
                break;
        }
    }

    @Override
    public final ImageFilter getFilter() {
        // Returns the object built in the constructor. Each cast only checks it against the class
        // chosen for that type, and throws ClassCastException if the object is of another class.
        switch (this.type) {
            case 0:
                return (SingleValueFilter) this.filter;
            case 1:
                return (EmbossFilter) this.filter;
            case 2:
                return (SingleValueFilter) this.filter;
            case 3:
                return (DualValueFilter) this.filter;
            case 4:
                return (SingleValueFilter) this.filter;
            case 5:
                return (RgbFilter) this.filter;
            case 6:
                return (SingleValueFilter) this.filter;
            case 7:
                return (SharpenFilter) this.filter;
            case 8:
                return (SingleValueFilter) this.filter;
            case 9:
                return (VignetteFilter) this.filter;
            default:
                return (DualValueFilter) this.filter;
        }
    }

    @Override
    public final void setValue(int cellIndex, float value) {
        // Each branch maps value through points.get(cellIndex), which also stores the input and
        // output on that curve. It then keeps the result in the filter's field and passes it to
        // setFloat at the matching location, or to the filter's own setter. cellIndex must be a
        // valid index into points. In multi-cell cases, an index with no branch still updates the
        // curve but leaves the filter unchanged.
        switch (this.type) {
            case 0:
                SingleValueFilter contrastFilter = (SingleValueFilter) this.filter;
                float contrast = ((CurveControl) points.get(cellIndex)).mapValue(value);
                contrastFilter.value = contrast;
                contrastFilter.setFloat(contrastFilter.valueLocation, contrast);
                break;

            case 1:
                EmbossFilter embossFilter = (EmbossFilter) this.filter;
                float emboss = ((CurveControl) points.get(cellIndex)).mapValue(value);
                embossFilter.setIntensity(emboss);
                break;

            case 2:
                SingleValueFilter brightnessFilter = (SingleValueFilter) this.filter;
                float brightness = ((CurveControl) points.get(cellIndex)).mapValue(value);
                brightnessFilter.value = brightness;
                brightnessFilter.setFloat(brightnessFilter.valueLocation, brightness);
                break;

            case 3:
                // The cells cross over: cell 0 (highlight label) writes the filter's secondValue
                // and cell 1 (shadow label) writes firstValue. apply keeps the same pairing.
                CurveControl highlightCurve = (CurveControl) points.get(cellIndex);
                float highlightVal = highlightCurve.mapValue(value);
                if (cellIndex == 0) {
                    DualValueFilter highlightFilter = (DualValueFilter) this.filter;
                    highlightFilter.secondValue = highlightVal;
                    highlightFilter.setFloat(highlightFilter.secondLocation, highlightVal);
                } else if (cellIndex == 1) {
                    DualValueFilter highlightFilter2 = (DualValueFilter) this.filter;
                    highlightFilter2.firstValue = highlightVal;
                    highlightFilter2.setFloat(highlightFilter2.firstLocation, highlightVal);
                }
                break;

            case 4:
                SingleValueFilter hueFilter = (SingleValueFilter) this.filter;
                float hue = ((CurveControl) points.get(cellIndex)).mapValue(value);
                // Hue goes through the filter's setValue instead of the field-plus-setFloat pair
                // used by the other single-value cases.
                hueFilter.setValue(hue);
                break;

            case 5:
                // Cell index selects the channel: 0 red, 1 green, 2 blue. The curve is mapped
                // before the index check, so any index is mapped even if no channel matches it.
                CurveControl rgbCurve = (CurveControl) points.get(cellIndex);
                float rgbVal = rgbCurve.mapValue(value);
                if (cellIndex == 0) {
                    RgbFilter rgbFilter = (RgbFilter) this.filter;
                    rgbFilter.red = rgbVal;
                    rgbFilter.setFloat(rgbFilter.redLocation, rgbVal);
                } else if (cellIndex == 1) {
                    RgbFilter rgbFilter2 = (RgbFilter) this.filter;
                    rgbFilter2.green = rgbVal;
                    rgbFilter2.setFloat(rgbFilter2.greenLocation, rgbVal);
                } else if (cellIndex == 2) {
                    RgbFilter rgbFilter3 = (RgbFilter) this.filter;
                    rgbFilter3.blue = rgbVal;
                    rgbFilter3.setFloat(rgbFilter3.blueLocation, rgbVal);
                }
                break;

            case 6:
                SingleValueFilter saturationFilter = (SingleValueFilter) this.filter;
                float saturation = ((CurveControl) points.get(cellIndex)).mapValue(value);
                saturationFilter.value = saturation;
                saturationFilter.setFloat(saturationFilter.valueLocation, saturation);
                break;

            case 7:
                SharpenFilter sharpenFilter = (SharpenFilter) this.filter;
                float sharpen = ((CurveControl) points.get(cellIndex)).mapValue(value);
                sharpenFilter.sharpness = sharpen;
                sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, sharpen);
                break;

            case 8:
                SingleValueFilter vibranceFilter = (SingleValueFilter) this.filter;
                float vibrance = ((CurveControl) points.get(cellIndex)).mapValue(value);
                vibranceFilter.value = vibrance;
                // The mapped value is always kept in the field, but it reaches setFloat only once
                // the filter reports initialized.
                if (vibranceFilter.initialized) {
                    vibranceFilter.setFloat(vibranceFilter.valueLocation, vibrance);
                }
                break;

            case 9:
                // Cell 0 moves the vignette start and cell 1 the end, the same fields the
                // constructor filled from the curve defaults.
                CurveControl vignetteCurve = (CurveControl) points.get(cellIndex);
                float vignetteVal = vignetteCurve.mapValue(value);
                if (cellIndex == 0) {
                    VignetteFilter vignetteFilter = (VignetteFilter) this.filter;
                    vignetteFilter.vignetteStart = vignetteVal;
                    vignetteFilter.setFloat(vignetteFilter.vignetteStartLocation, vignetteVal);
                } else if (cellIndex == 1) {
                    VignetteFilter vignetteFilter2 = (VignetteFilter) this.filter;
                    vignetteFilter2.vignetteEnd = vignetteVal;
                    vignetteFilter2.setFloat(vignetteFilter2.vignetteEndLocation, vignetteVal);
                }
                break;

            default:
                // Any type above 9 lands here. Cell 0 (temperature) goes through setFirstValue,
                // and cell 1 (tint) is stored unscaled.
                CurveControl wbCurve = (CurveControl) points.get(cellIndex);
                float wbVal = wbCurve.mapValue(value);
                if (cellIndex == 0) {
                    DualValueFilter wbFilter = (DualValueFilter) this.filter;
                    wbFilter.setFirstValue(wbVal);
                } else if (cellIndex == 1) {
                    DualValueFilter wbFilter2 = (DualValueFilter) this.filter;
                    wbFilter2.secondValue = wbVal;
                    // Only the value sent to setFloat is divided by 100, so the field and the
                    // uploaded value differ. For example, a mapped tint of 50 is stored as 50 and
                    // sent as 0.5.
                    wbFilter2.setFloat(wbFilter2.secondLocation, (float)(wbVal / 100.0));
                }
                break;
        }
    }

    @Override
    public final void apply() {
        // Restores defaults rather than committing the current slider state. Every curve is reset
        // to its default input and output, and each default output is written to the filter the
        // same way setValue writes a mapped value. For example, a brightness curve built with mid
        // 0 writes 0 back no matter where the slider was left.
        switch (this.type) {
            case 0:
                Iterator contrastIter = points.iterator();
                while (contrastIter.hasNext()) {
                    ((CurveControl) contrastIter.next()).reset();
                }
                SingleValueFilter contrastFilter = (SingleValueFilter) this.filter;
                // output is read after the reset loop, so it is the curve's default output. The
                // constructor sets that to its mid value.
                float contrast = ((CurveControl) points.get(0)).output;
                contrastFilter.value = contrast;
                contrastFilter.setFloat(contrastFilter.valueLocation, contrast);
                break;

            case 1:
                Iterator embossIter = points.iterator();
                while (embossIter.hasNext()) {
                    ((CurveControl) embossIter.next()).reset();
                }
                EmbossFilter embossFilter = (EmbossFilter) this.filter;
                float emboss = ((CurveControl) points.get(0)).output;
                embossFilter.setIntensity(emboss);
                break;

            case 2:
                Iterator brightnessIter = points.iterator();
                while (brightnessIter.hasNext()) {
                    ((CurveControl) brightnessIter.next()).reset();
                }
                SingleValueFilter brightnessFilter = (SingleValueFilter) this.filter;
                float brightness = ((CurveControl) points.get(0)).output;
                brightnessFilter.value = brightness;
                brightnessFilter.setFloat(brightnessFilter.valueLocation, brightness);
                break;

            case 3:
                // Resetting and writing happen in one pass per index, with the same crossed
                // pairing as setValue: index 0 writes secondValue and index 1 writes firstValue.
                for (int i = 0; i < points.size(); i++) {
                    CurveControl highlightCurve = (CurveControl) points.get(i);
                    highlightCurve.reset();
                    float highlightVal = highlightCurve.output;
                    if (i == 0) {
                        DualValueFilter highlightFilter = (DualValueFilter) this.filter;
                        highlightFilter.secondValue = highlightVal;
                        highlightFilter.setFloat(highlightFilter.secondLocation, highlightVal);
                    } else if (i == 1) {
                        DualValueFilter highlightFilter2 = (DualValueFilter) this.filter;
                        highlightFilter2.firstValue = highlightVal;
                        highlightFilter2.setFloat(highlightFilter2.firstLocation, highlightVal);
                    }
                }
                break;

            case 4:
                Iterator hueIter = points.iterator();
                while (hueIter.hasNext()) {
                    ((CurveControl) hueIter.next()).reset();
                }
                SingleValueFilter hueFilter = (SingleValueFilter) this.filter;
                float hue = ((CurveControl) points.get(0)).output;
                hueFilter.setValue(hue);
                break;

            case 5:
                // Each curve is reset before its output is read, so every channel receives its own
                // default, in red, green, blue index order.
                for (int i2 = 0; i2 < points.size(); i2++) {
                    CurveControl rgbCurve = (CurveControl) points.get(i2);
                    rgbCurve.reset();
                    float rgbVal = rgbCurve.output;
                    if (i2 == 0) {
                        RgbFilter rgbFilter = (RgbFilter) this.filter;
                        rgbFilter.red = rgbVal;
                        rgbFilter.setFloat(rgbFilter.redLocation, rgbVal);
                    } else if (i2 == 1) {
                        RgbFilter rgbFilter2 = (RgbFilter) this.filter;
                        rgbFilter2.green = rgbVal;
                        rgbFilter2.setFloat(rgbFilter2.greenLocation, rgbVal);
                    } else if (i2 == 2) {
                        RgbFilter rgbFilter3 = (RgbFilter) this.filter;
                        rgbFilter3.blue = rgbVal;
                        rgbFilter3.setFloat(rgbFilter3.blueLocation, rgbVal);
                    }
                }
                break;

            case 6:
                Iterator saturationIter = points.iterator();
                while (saturationIter.hasNext()) {
                    ((CurveControl) saturationIter.next()).reset();
                }
                SingleValueFilter saturationFilter = (SingleValueFilter) this.filter;
                float saturation = ((CurveControl) points.get(0)).output;
                saturationFilter.value = saturation;
                saturationFilter.setFloat(saturationFilter.valueLocation, saturation);
                break;

            case 7:
                Iterator sharpenIter = points.iterator();
                while (sharpenIter.hasNext()) {
                    ((CurveControl) sharpenIter.next()).reset();
                }
                SharpenFilter sharpenFilter = (SharpenFilter) this.filter;
                float sharpen = ((CurveControl) points.get(0)).output;
                sharpenFilter.sharpness = sharpen;
                sharpenFilter.setFloat(sharpenFilter.sharpnessLocation, sharpen);
                break;

            case 8:
                Iterator vibranceIter = points.iterator();
                while (vibranceIter.hasNext()) {
                    ((CurveControl) vibranceIter.next()).reset();
                }
                SingleValueFilter vibranceFilter = (SingleValueFilter) this.filter;
                float vibrance = ((CurveControl) points.get(0)).output;
                vibranceFilter.value = vibrance;
                // As in setValue, the reset value always goes into the field but reaches setFloat
                // only when the filter is initialized.
                if (vibranceFilter.initialized) {
                    vibranceFilter.setFloat(vibranceFilter.valueLocation, vibrance);
                }
                break;

            case 9:
                for (int i3 = 0; i3 < points.size(); i3++) {
                    CurveControl vignetteCurve = (CurveControl) points.get(i3);
                    // After reset the curve's output is its defaultOutput, not the mapped default
                    // input the constructor sent, so the two can differ when midInput lies within
                    // 0.08 of an input limit.
                    vignetteCurve.reset();
                    float vignetteVal = vignetteCurve.output;
                    if (i3 == 0) {
                        VignetteFilter vignetteFilter = (VignetteFilter) this.filter;
                        vignetteFilter.vignetteStart = vignetteVal;
                        vignetteFilter.setFloat(vignetteFilter.vignetteStartLocation, vignetteVal);
                    } else if (i3 == 1) {
                        VignetteFilter vignetteFilter2 = (VignetteFilter) this.filter;
                        vignetteFilter2.vignetteEnd = vignetteVal;
                        vignetteFilter2.setFloat(vignetteFilter2.vignetteEndLocation, vignetteVal);
                    }
                }
                break;

            default:
                for (int i4 = 0; i4 < points.size(); i4++) {
                    CurveControl wbCurve = (CurveControl) points.get(i4);
                    wbCurve.reset();
                    float wbVal = wbCurve.output;
                    if (i4 == 0) {
                        DualValueFilter wbFilter = (DualValueFilter) this.filter;
                        wbFilter.setFirstValue(wbVal);
                    } else if (i4 == 1) {
                        DualValueFilter wbFilter2 = (DualValueFilter) this.filter;
                        wbFilter2.secondValue = wbVal;
                        // The same divide-by-100 scaling as setValue applies, so the stored tint
                        // field and the value sent to setFloat differ by a factor of 100.
                        wbFilter2.setFloat(wbFilter2.secondLocation, (float)(wbVal / 100.0));
                    }
                }
                break;
        }
    }
}
