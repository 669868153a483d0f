/*
 * Forwards a click to the item view's onLeftPhotoClick, passing the message and image load
 * callback captured at creation along with the clicked view. Both values stay fixed for the
 * listener's life, so a rebound row needs a new listener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

final class ChatPhotoItemMessageActionClickListener implements View.OnClickListener {
  private final ChatPhotoItemView itemView;

  private final RealmMessage message;

  /**
   * Only handed on to onLeftPhotoClick; this class never calls it itself.
   */
  private final ImageLoadCallback callback;

  private ChatPhotoItemMessageActionClickListener(ChatPhotoItemView itemView, RealmMessage message, ImageLoadCallback callback) {
    this.itemView = itemView;
    this.message = message;
    this.callback = callback;
  }

  @Override public void onClick(View view) {
    itemView.onLeftPhotoClick(message, callback, view);
  }

  public static View.OnClickListener create(ChatPhotoItemView itemView, RealmMessage message,
      ImageLoadCallback callback) {
    return new ChatPhotoItemMessageActionClickListener(itemView, message, callback);
  }
}
