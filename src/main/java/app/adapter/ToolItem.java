/*
 * Immutable tool entry holding a label resource, an icon resource and its iType; the constructor
 * takes the title before the icon.
 */
package app.adapter;

import com.AI.photoEditor.removeBg.tools.iType;

public final class ToolItem {

    public final int iconRes;
    public final int titleRes;
    public final iType tool;

    public ToolItem(int title, int icon, iType tool) {
        this.titleRes = title;
        this.iconRes = icon;
        this.tool = tool;
    }

}
