/*
 * Callback that receives the tool value of the ToolItem tapped.
 */
package app.adapter;

import com.AI.photoEditor.removeBg.tools.iType;

public interface OnToolSelectedListener {
    void onToolSelected(iType i);
}
