/*
 * Handles a tap on a folder row in the image picker. It records the tapped folder as the shared
 * selection in FolderListContent and redraws the old and new rows so the marker line moves. When
 * the adapter's data object is set, it treats that object as the picker screen and closes its
 * folder panel. If the chosen folder differs from the one on show, it refills the shared image
 * list from that folder and refreshes the image grid.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import app.listener.OnFolderSelectedListener;

import com.AI.photoEditor.removeBg.activities.PickerActivity;
import com.AI.photoEditor.removeBg.model.FolderItem;
import com.AI.photoEditor.removeBg.model.FolderListContent;
import com.AI.photoEditor.removeBg.model.ImageItem;
import com.AI.photoEditor.removeBg.model.ImageListContent;

import java.util.ArrayList;

public final class FolderClickListener implements View.OnClickListener {
  public final MediaAdapter adapter;
  public final FolderViewHolder holder;
  /**
   * The adapter position captured when the row was bound; it is used both as the new selected
   * index and as the row to redraw.
   */
  public final int position;

  public FolderClickListener(MediaAdapter adapter, FolderViewHolder holder, int position) {
    super();
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
      // Read before setSelectedFolder overwrites it; without it the previously selected row would
      // not be rebound and would keep its marker line.
      int previousIndex = FolderListContent.selectedFolderIndex;
      FolderItem folder = this.holder.folder;
      int position = this.position;
      FolderListContent.setSelectedFolder(folder, position);
    this.adapter.notifyItemChanged(previousIndex);
      this.adapter.notifyItemChanged(position);
      OnFolderSelectedListener listener = (OnFolderSelectedListener)this.adapter.data;
      if (listener != null) {
          PickerActivity activity = (PickerActivity) listener;
          // Hide the folder panel and show the chosen folder's images if it changed.
          View panel = activity.folderPanel;
          panel.setVisibility(View.GONE);
          panel.startAnimation(activity.slideDownAnimation);

          FolderItem selectedFolder = FolderListContent.getSelectedFolder();
          // TextUtils.equals treats two nulls as equal, so tapping the folder already on show only
          // closes the panel and does not reload the images.
          if (!TextUtils.equals(selectedFolder.path, activity.currentFolder)) {
              activity.currentFolder = selectedFolder.path;
              activity.folderButton.setText(selectedFolder.name);
              ArrayList<ImageItem> images = ImageListContent.IMAGES;
              // The shared static list is emptied and refilled in place, then the grid's adapter
              // is told that all of its data changed.
              images.clear();
              images.addAll(selectedFolder.mImages);
              activity.imageList.getAdapter().notifyDataSetChanged();
          }
      }

  }
}
