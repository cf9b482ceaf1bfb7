package com.AI.photoEditor.removeBg.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the picker: its images and the image shown as its cover.
 */
public class FolderItem {
    public String name;
    public String path;
    public String coverPath;
    public List<ImageItem> mImages = new ArrayList<>();

    public FolderItem(String name, String path, String coverPath) {
        this.name = name;
        this.path = path;
        this.coverPath = coverPath;
    }

    public void addImageItem(ImageItem imageItem) {
        mImages.add(imageItem);
    }

    // Text for the folder row, e.g. "12".
    public String getNumOfImages() {
        return String.valueOf(mImages.size());
    }
}
