package com.AI.photoEditor.removeBg.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Folders found by the picker's media query, and the one currently chosen.
 */
public class FolderListContent {
    public static final List<FolderItem> FOLDERS = new ArrayList<>();
    public static final Map<String, FolderItem> FOLDERS_MAP = new HashMap<>();
    public static FolderItem selectedFolder;
    public static int selectedFolderIndex = 0;

    public static void clear() {
        FOLDERS.clear();
        FOLDERS_MAP.clear();
    }

    public static void addItem(FolderItem item) {
        FOLDERS.add(item);
        FOLDERS_MAP.put(item.path, item);
    }

    // The folder with this path, or null when none was added.
    public static FolderItem getItem(String path) {
        return FOLDERS_MAP.get(path);
    }

    public static void setSelectedFolder(FolderItem folder, int index) {
        selectedFolder = folder;
        selectedFolderIndex = index;
    }

    public static FolderItem getSelectedFolder() {
        return selectedFolder;
    }
}
