package app.listener;

/**
 * Callback that receives an index after it has changed.
 */
public interface OnIndexChangedListener {

    void onIndexChanged(int index);

}
