package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language stored as "language_key" in the default preferences ("en" when unset).
 */
public final class LocaleHelper {

    public static String savedLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("language_key", "en");
    }

    /**
     * Returns a context whose resources resolve in the given language.
     */
    public static Context wrapContext(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Wraps the context in the saved language.
     */
    public static Context wrap(Context context) {
        return wrapContext(context, savedLanguage(context));
    }

    /**
     * Re-applies the saved language to the context's own resources.
     */
    public static void applyLocale(Context context) {
        Locale locale = new Locale(savedLanguage(context));
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Stores a new language and applies it to the context.
     */
    public static void setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_key", language).apply();
        applyLocale(context);
    }
}
