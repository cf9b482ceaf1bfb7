/*
 * Mutable holder of a name, a section flag and an int image value, all kept in public fields.
 */
package com.AI.photoEditor.removeBg.tools;

public class OptionTool {

    public String name;
    public boolean section;

    public int image;

    public OptionTool() {
        this.section = false;
    }

    /**
     * Stores type as name; image stays zero until set directly.
     */
    public OptionTool(String type, boolean section) {
        this.name = type;
        this.section = section;
    }
}
