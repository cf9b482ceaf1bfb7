package com.AI.photoEditor.removeBg.model;

import java.util.ArrayList;

/**
 * Images shown in the picker grid, and the paths the user has selected.
 */
public class ImageListContent {
    public static final ArrayList<ImageItem> IMAGES = new ArrayList<>();
    public static final ArrayList<String> SELECTED_IMAGES = new ArrayList<>();

    public static void clear() {
        IMAGES.clear();
    }

    public static void addItem(ImageItem item) {
        IMAGES.add(item);
    }

    public static boolean isImageSelected(String path) {
        return SELECTED_IMAGES.contains(path);
    }

    // Selects an unselected path and unselects a selected one.
    public static void toggleImageSelected(String path) {
        if (!SELECTED_IMAGES.remove(path)) {
            SELECTED_IMAGES.add(path);
        }
    }
}
