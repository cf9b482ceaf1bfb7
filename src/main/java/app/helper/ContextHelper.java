package app.helper;

import android.content.Context;

import locale.LocaleHelper;

/**
 * The Pro screen's name for the saved-language wrapper.
 */
public final class ContextHelper {
    public static Context wrap(Context context) {
        return LocaleHelper.wrap(context);
    }
}
