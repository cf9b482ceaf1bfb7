package app.adapter;

/**
 * Told which row of a text-shadow list was picked.
 */
public interface AdapterCallback {
    void onShadowSelected(int position);
}
