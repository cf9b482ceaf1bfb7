/*
 * Immutable wrapper around a single int value given at construction.
 */
package app.adapter;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int i) {
        this.value = i;
    }
}
