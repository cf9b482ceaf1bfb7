/*
 * Serves four kinds of row from one RecyclerView adapter, chosen by a viewType fixed at
 * construction rather than by item. getItemCount, onCreateViewHolder and onBindViewHolder all
 * switch on that same field, so the holder that is created always matches the cast made in bind.
 * Thumbnails load through Glide, which falls back to a drawable resource URI when a local file is
 * missing. Folder and image rows read the shared selection state in FolderListContent and
 * ImageListContent to mark the selected entry, and they attach click listeners that change that
 * state.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.AppUtils;
import app.options.RequestOptionsFactory;
import recycler.AdapterBase;
import recycler.ViewHolderRef;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;
import com.AI.photoEditor.removeBg.model.Datum;
import com.AI.photoEditor.removeBg.model.Details;
import com.AI.photoEditor.removeBg.model.FolderItem;
import com.AI.photoEditor.removeBg.model.FolderListContent;
import com.AI.photoEditor.removeBg.model.ImageItem;
import com.AI.photoEditor.removeBg.model.ImageListContent;
import com.AI.photoEditor.removeBg.views.CornerLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// viewType 0: files held in data; 1: folders held in items; 2: images held in items; otherwise sticker details held in data.
public final class MediaAdapter extends AdapterBase {
  /**
   * Fixed for the adapter's whole life; the type argument of onCreateViewHolder is ignored, so
   * every row in one adapter is of the same kind.
   */
  public final int viewType;
  public final Context context;
  /**
   * Untyped; its real type depends on viewType and is cast at each use, so a mismatch fails with
   * ClassCastException in getItemCount or onBindViewHolder.
   */
  public final Object items;
  /**
   * In folder mode FolderClickListener also reads this field as its selection listener, and it may
   * be null there.
   */
  public final Object data;

  /**
   * Overload resolution: when the second argument is statically a List, the other constructor is
   * chosen and that argument becomes items; here the second argument becomes data.
   */
  public MediaAdapter(Context context, Object data, Object items, int viewType) {
    super();
    this.viewType = viewType;

    this.context = context;
    this.items = items;
    this.data = data;
  }

  @Override
  public final int getItemCount() {
      switch (viewType) {
          case 0:
              return ((ArrayList) data).size();
          case 1:
              return ((List<FolderItem>) items).size();
          case 2:
              return ((List<ImageItem>) items).size();
          default:
              return ((Datum) data).getDetails().size();
      }
  }

  @Override
  public final void onBindViewHolder(ViewHolderRef viewHolder, int position) {

    // Boxed Integer, so Glide's load(Integer) overload treats it as a drawable resource id.
    Integer loadingImage = R.drawable.iv_loading;
      switch (this.viewType) {
          case 0: {
              ShareHolder holder = (ShareHolder) viewHolder;
              RequestManager requestManager = Glide.with(this.context);
              Uri fileUri = Uri.fromFile((File) ((ArrayList) this.data).get(position));
              RequestBuilder request = requestManager.load(fileUri);
              request.into(holder.thumbnail);
              break;
          }
          case 1: {
              FolderViewHolder holder = (FolderViewHolder) viewHolder;
              FolderItem folder = (FolderItem) ((List<FolderItem>) this.items).get(position);
              holder.folder = folder;
              String name = folder.name;
              holder.nameView.setText(name);
              holder.sizeView.setText(folder.getNumOfImages());
              int selectedFolderIndex = FolderListContent.selectedFolderIndex;
              ImageView line = holder.line;
              // Holders are recycled, so the else branch must hide the line again; otherwise a row
              // that was once selected would keep showing it.
              if (position == selectedFolderIndex) {
                  line.setVisibility(View.VISIBLE);
              } else {
                  line.setVisibility(View.GONE);
              }

              File coverFile = new File(folder.coverPath);
              Uri coverUri;
              // A missing cover file falls back to a res-scheme URI built from the loading
              // drawable's resource id, instead of a file URI that would fail to load.
              if (coverFile.exists()) {
                  coverUri = Uri.fromFile(coverFile);
              } else {
                  coverUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.iv_loading)).build();
              }

              // Applies the shared default options plus image_show through withDrawable, and shows
              // a request for the loading drawable as the thumbnail until the cover arrives.
              Glide.with(this.context).load(coverUri)
                      .apply(((RequestOptionsFactory) AppUtils.newDefaultConfig()).withDrawable(R.drawable.image_show))
                      .thumbnail(Glide.with(this.context).load(loadingImage))
                      .into(holder.cover);
              // A new listener is created on each bind and replaces the one on the recycled view,
              // so a tap always reports the position and folder most recently bound.
              FolderClickListener clickListener = new FolderClickListener(this, holder, position);
              holder.itemView.setOnClickListener(clickListener);
              break;
          }
          case 2: {
              PhotoItemViewHolder holder = (PhotoItemViewHolder) viewHolder;
              ImageItem item = (ImageItem) ((List<ImageItem>) this.items).get(position);
              holder.item = item;
              File imageFile = new File(item.path);
              Uri imageUri;
              if (imageFile.exists()) {
                  imageUri = Uri.fromFile(imageFile);
              } else {
                  imageUri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.image_show)).build();
              }

              Glide.with(this.context).load(imageUri)
                      .apply(((RequestOptionsFactory) AppUtils.newDefaultConfig()).withDrawable(R.drawable.image_show))
                      .thumbnail(Glide.with(this.context).load(R.drawable.image_show))
                      .into(holder.thumbnail);
              // The stroke is set in both branches, so a recycled holder never keeps the highlight
              // from an earlier item.
              boolean imageSelected = ImageListContent.isImageSelected(item.path);
              CornerLayout layout = holder.layout;
              if (imageSelected) {
                  layout.setStrokeColor(this.context.getColor(R.color.mainColor));
              } else {
                  layout.setStrokeColor(this.context.getColor(R.color.transparent));
              }

              // The click handler is given the item, its position and the holder, so it can act on
              // the selection for exactly this row.
              layout.setOnClickListener(new BitmapApplyTask(this, item, position, holder));
              break;
          }
          default: {
              StickerViewHolder holder = (StickerViewHolder) viewHolder;
              String image = ((Details) ((Datum) this.data).getDetails().get(position)).getImage();
              RequestManager requestManager = Glide.with(this.context);
              // The sticker's relative image path is appended directly to a fixed host, so it must
              // begin with a slash to form a valid URL.
              RequestBuilder request = requestManager.load("https://i.postimg.cc" + image)
                      .apply(((RequestOptionsFactory) AppUtils.newDefaultConfig()).withDrawable(R.mipmap.ic_launcher))
                      .thumbnail(Glide.with(this.context).load(loadingImage));
              ImageView imageView = holder.imageView;
              request.into(imageView);
              // A width of -1 is MATCH_PARENT; the height comes from a dimension resource
              // converted to pixels.
              RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1,
                      (int) this.context.getResources().getDimension(R.dimen._45sdp));
              holder.layerLayout.setLayoutParams(params);
              // The padding is in raw pixels, not dp, so its visual size varies with screen
              // density.
              imageView.setPadding(7, 7, 7, 7);
              Config.setMargins(imageView, 0, 25, 0, 25);
          }
      }

  }

  /**
   * The type argument is not used; the row kind comes only from this.viewType.
   */
  @Override
  public final ViewHolderRef onCreateViewHolder(RecyclerView parent, int type) {
      View view;
      switch (this.viewType) {
          case 0:
              view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
              return new ShareHolder(this, view);
          case 1:
              view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
              return new FolderViewHolder(view);
          case 2:
              view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
              return new PhotoItemViewHolder(view);
          default:
              return new StickerViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_sticker, parent, false));
      }
  }

  /**
   * Takes items before data, the reverse of the other constructor; when the second argument is
   * statically a List, callers land here.
   */
  public MediaAdapter(Context context, List items, Object data, int viewType) {
    super();
    this.viewType = viewType;
    this.items = items;
    this.data = data;
    this.context = context;
  }
}
