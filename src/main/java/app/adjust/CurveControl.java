/*
 * Holds one slider's input range and output range. mapValue turns a slider position into a filter
 * parameter and reset restores the defaults. Each call records both the input and the output it
 * produces.
 */
package app.adjust;

import com.google.android.gms.internal.measurement.i6_2;

public final class CurveControl {
    public final float lowOutput;
    public final float highOutput;
    public final float midOutput;

    public float defaultOutput;
    public float output;

    public final float midInput;
    public float defaultInput;
    public float input;

    public final float lowInput;
    public final float highInput;

    public CurveControl(float min, float mid, float max, float inputDefault, float inputMin, float inputMax) {
        lowOutput = min;
        highOutput = max;
        midOutput = mid;
        defaultOutput = mid;
        output = mid;

        midInput = inputDefault;
        defaultInput = inputDefault;
        input = inputDefault;

        this.lowInput = inputMin;
        this.highInput = inputMax;
    }

    /**
     * Maps a slider input onto the output range, interpolating piecewise through the
     * midpoint and snapping to the ends near the input limits.
     */
    public final float mapValue(final float inVal) {
        this.input = inVal;

        float outVal;
        // Positions within 0.08 input units of either limit snap to the end output. This also
        // stops a zero-width half range from reaching the divisions below, because an input at or
        // below a midInput equal to lowInput is already caught here.
        if (inVal <= lowInput + 0.08) {
            outVal = lowOutput;
        } else if (inVal >= highInput - 0.08) {
            outVal = highOutput;
        } else if (inVal <= midInput) {
            // t is the fraction of the way through the current half range. For example, input
            // range 0..100 with default 50 and input 75 gives t = (75 - 50) / (100 - 50) = 0.5 on
            // the upper half.
            float t = (inVal - lowInput) / (midInput - lowInput);
            outVal = i6_2.a(midOutput, lowOutput, t, lowOutput);
        } else {
            float t = (inVal - midInput) / (highInput - midInput);
            outVal = i6_2.a(highOutput, midOutput, t, midOutput);
        }

        this.output = outVal;
        return outVal;
    }

    public final void reset() {
        this.input = this.defaultInput;
        this.output = this.defaultOutput;
    }
}
