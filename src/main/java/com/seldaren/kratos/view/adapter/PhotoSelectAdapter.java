/*
 * Lists local photos for selection in chat, one ChatSelectPhotoItemView per item. Each bind hands
 * the view its LocalPhotoData, a first-item flag and the PhotoSelectManager listener. The adapter
 * holds no selection state of its own. updatePhotos replaces both the list and the listener that
 * later binds pass on.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.view.customview.ChatSelectPhotoItemView;

import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<LocalPhotoData> photos;
  private PhotoSelectManager listener;

  public PhotoSelectAdapter(Context context, List<LocalPhotoData> photos,
      PhotoSelectManager listener) {
    this.context = context;
    this.photos = photos;
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return photos.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    //找到对应的viewholder
    PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
    //设置数据
    photoViewHolder.photoView.setData(photos.get(position), position == 0, listener);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ChatSelectPhotoItemView itemView = new ChatSelectPhotoItemView(context);
    return new PhotoViewHolder(itemView);
  }

  /**
   * Every position uses the same view type, so each holder is a PhotoViewHolder and the cast in
   * onBindViewHolder always holds.
   */
  @Override public int getItemViewType(int position) {
    return 0;
  }

  //更新数据
  public void updatePhotos(List<LocalPhotoData> photos, PhotoSelectManager listener) {
    // Rows that are already bound keep the old listener until they are bound again.
    this.photos = photos;
    this.listener = listener;
  }

  private static class PhotoViewHolder extends RecyclerView.ViewHolder {
    private ChatSelectPhotoItemView photoView;

    public PhotoViewHolder(ChatSelectPhotoItemView photoView) {
      super(photoView);
      this.photoView = photoView;
    }
  }
}
