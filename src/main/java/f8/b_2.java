package f8;

import android.content.Context;

import androidx.appcompat.widget.h4_2;

import locale.LocaleHelper;

/**
 * Home's helpers under a Play Core name: the saved-language wrapper, and the holder of the
 * in-app update component (a).
 */
public final class b_2 {
    public static h4_2 a;

    /** The context wrapped in the saved language. */
    public static Context x(Context context) {
        return LocaleHelper.wrap(context);
    }

    /** Stores a new language and applies it. */
    public static void z(Context context, String language) {
        LocaleHelper.setLocale(context, language);
    }
}
