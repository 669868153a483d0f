/*
 * Forwards a click to the item view's onRightPhotoClick, passing the captured message, the image
 * load callback and the clicked view. It differs from ChatPhotoItemMessageActionClickListener only
 * in the method it calls.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

final class ChatPhotoItemMessageClickListener implements View.OnClickListener {
  private final ChatPhotoItemView itemView;

  private final RealmMessage message;

  /**
   * Held only to pass on to onRightPhotoClick; it is never invoked here.
   */
  private final ImageLoadCallback callback;

  private ChatPhotoItemMessageClickListener(ChatPhotoItemView itemView, RealmMessage message, ImageLoadCallback callback) {
    this.itemView = itemView;
    this.message = message;
    this.callback = callback;
  }

  @Override public void onClick(View view) {
    itemView.onRightPhotoClick(message, callback, view);
  }

  public static View.OnClickListener create(ChatPhotoItemView itemView, RealmMessage message,
      ImageLoadCallback callback) {
    return new ChatPhotoItemMessageClickListener(itemView, message, callback);
  }
}
