package backdrop;

/**
 * Marker kept by PhotoX for its app-open ad loads; it holds no state.
 */
public final class AdLoaderHelper {
}
