package com.AI.photoEditor.removeBg.constants;

/**
 * Picker settings, overwritten from the intent extras each time the picker opens.
 */
public class SelectorSettings {
    public static int mMaxImageNumber = 9;
    // Minimum file size in bytes; smaller images are left out of the picker.
    public static int mMinImageSize = 0;
}
