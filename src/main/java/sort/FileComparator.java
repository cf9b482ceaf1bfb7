package sort;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/**
 * Orders saved works. Mode 1: newest first; any other mode: oldest first.
 */
public final class FileComparator implements Comparator<File> {
    public final int mode;
    public final Context context;

    public FileComparator(int mode, Context context) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public int compare(File a, File b) {
        int order = Long.compare(a.lastModified(), b.lastModified());
        return mode == 1 ? -order : order;
    }
}
