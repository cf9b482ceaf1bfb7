package app.listener;

/**
 * Callback that receives the position of the row whose adjust icon was tapped.
 */
public interface OnIndexChangedListener {

    void onAdjustSelected(int index);

}
