package app.adapter;

/**
 * The screen a two-colour palette (ColorAdapter2) works for.
 */
public interface ColorCallback {
}
