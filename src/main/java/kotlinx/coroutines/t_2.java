/*
 * Static file and resource helpers. F encodes a bitmap at quality 100 into the workspace folder
 * and registers it with the media scanner. o reserves an empty, uniquely named file in the cache
 * folder, which d can fill from a raw resource through e, with c closing the stream and ignoring
 * errors.
 */
package kotlinx.coroutines;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;

import androidx.core.content.ContextCompat;

import com.AI.photoEditor.removeBg.constants.Constants;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * App helpers under a library-looking name: saving works, drawables, and temp files for fonts.
 */
public final class t_2 {

    /**
     * Writes the bitmap into the works folder as name.png, .jpg or .webp (format as chosen on the
     * save dialog, either case) and lets the media scanner see it.
     */
    public static File F(Context context, Bitmap bitmap, String format, String name) throws IOException {
        // A null format means PNG. Locale.ENGLISH keeps lowercasing the same in every device
        // locale. "JPEG" becomes "jpeg", starts with "jp" and gives JPEG with .jpg; "WebP" gives
        // WEBP; anything else, such as "gif", falls back to PNG.
        String kind = format == null ? "png" : format.toLowerCase(Locale.ENGLISH);
        Bitmap.CompressFormat compress = Bitmap.CompressFormat.PNG;
        String extension = "png";
        if (kind.startsWith("jp")) {
            compress = Bitmap.CompressFormat.JPEG;
            extension = "jpg";
        } else if (kind.startsWith("webp")) {
            compress = Bitmap.CompressFormat.WEBP;
            extension = "webp";
        }
        File folder = new File(Constants.getWorkspaceDirPathWithSeparator(context));
        // A false result from mkdirs counts as an error only when the folder did not already
        // exist.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // A file that already has this name is overwritten.
        File file = new File(folder, name + "." + extension);
        try (OutputStream out = new FileOutputStream(file)) {
            // compress returns false when encoding fails. The stream is still closed on that
            // throw, but the partly written file stays.
            if (!bitmap.compress(compress, 100, out)) {
                throw new IOException("Cannot encode " + file);
            }
        }
        // The scan runs asynchronously with no callback, so the file may not appear in the gallery
        // yet when this returns.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }

    public static Drawable l(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static void c(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A fresh temp file in the cache folder, or null when none can be made. */
    public static File o(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids in the prefix keep concurrent callers apart. createNewFile
        // returns false for an existing name, so the next index is tried, and after 100 taken
        // names the result is null.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Any I/O error ends the search at once rather than trying the next name.
                return null;
            }
        }
        return null;
    }

    public static boolean e(File file, InputStream in) {
        // false truncates the file. The input stream is not closed here; the caller owns it. Any
        // read or write error returns false and can leave a partial file.
        try (OutputStream out = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * An unknown resource id makes openRawResource throw, and that propagates. The finally block
     * still runs, and c accepts the null stream.
     */
    public static boolean d(File file, Resources resources, int resId) {
        InputStream in = null;
        try {
            in = resources.openRawResource(resId);
            return e(file, in);
        } finally {
            c(in);
        }
    }
}
