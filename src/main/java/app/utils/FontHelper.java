package app.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The text fonts, kept in assets/fonts under the names that TextSpec.fontName stores.
 */
public final class FontHelper {
    private static final int FONT_COUNT = 5;

    public static List<String> getFontList() {
        List<String> fonts = new ArrayList<>();
        for (int i = 0; i < FONT_COUNT; i++) {
            fonts.add(i + ".otf");
        }
        return fonts;
    }

    /** The font's typeface, or the default one when it can't be read. */
    public static Typeface getTypeface(Context context, String fontName) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static void applyFont(Context context, TextView textView, String fontName) {
        textView.setTypeface(getTypeface(context, fontName));
    }
}
