/*
 * Callback with one method that receives an int index.
 */
package app.adapter;

public interface SelectionListener {
  void select(int idx);
}
