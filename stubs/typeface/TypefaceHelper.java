// Stand-in for androidx.core's TypefaceCompat statics (implementation and typeface cache).
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.listeners.TaggedCallback;

public final class TypefaceHelper {
    public static final TaggedCallback impl = new TaggedCallback(5);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /** The cache key of a font resource. */
    public static String createResourceKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
