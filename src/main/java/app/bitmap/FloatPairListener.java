/*
 * Declares a callback that receives an ordinal and two float values when they change.
 */
package app.bitmap;

public interface FloatPairListener {
    void onValueChanged(int ordinal, float a, float b);
}
