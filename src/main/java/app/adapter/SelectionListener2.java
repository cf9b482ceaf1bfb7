/*
 * Callback that ItemClickListener invokes with the tapped row's position.
 */
package app.adapter;

public interface SelectionListener2 {
    void select2(int position);
}
