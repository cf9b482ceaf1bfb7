/*
 * Describes an image by name, path and timestamp. Equality and hashing depend only on the path,
 * compared without regard to case, so two items whose paths differ only in case are treated as one
 * in hashed collections.
 */
package com.AI.photoEditor.removeBg.model;

import android.util.Log;

public class ImageItem {
    private static final String TAG = "ImageItem";

    public String name;
    public String path;
    public long time;

    public ImageItem(String name, String path, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        try {
            // A non-ImageItem argument throws ClassCastException, which is logged before falling
            // back to identity comparison.
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            Log.e(TAG, "equals: " + Log.getStackTraceString(e));
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        if (path == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Each char is passed through upper then lower case, so paths that differ only in case
            // hash alike, which keeps hashing consistent with equalsIgnoreCase.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", time=" + time +
                '}';
    }
}
