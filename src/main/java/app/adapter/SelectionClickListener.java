/*
 * Handles a tap on a tool row. It uses the layout position, not the adapter position, as the
 * ToolAdapter's selected index. It then passes that ToolItem's tool to the callback and rebinds
 * every row.
 */
package app.adapter;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {

    public final ToolHolder holder;

    public SelectionClickListener(ToolHolder toolHolder) {
        this.holder = toolHolder;
    }

     @Override
    public void onClick(View view) {
        ToolHolder toolHolder = this.holder;
        toolHolder.adapter.selected = toolHolder.getLayoutPosition();
        ToolAdapter toolAdapter = toolHolder.adapter;
        toolAdapter.callback.onToolSelected(((ToolItem) toolAdapter.items.get(toolAdapter.selected)).tool);
        toolAdapter.notifyDataSetChanged();
    }
}
