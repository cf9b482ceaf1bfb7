// Thin class under another name of androidx ContextCompat.getColor (served androidx core).
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorLoader {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
