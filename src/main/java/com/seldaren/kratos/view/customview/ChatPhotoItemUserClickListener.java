/*
 * Forwards a click to the item view's openUserProfile with the message and user captured at
 * creation and the clicked view, so each row needs a listener built for its current message and
 * user.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;

final class ChatPhotoItemUserClickListener implements View.OnClickListener {
  private final ChatPhotoItemView itemView;

  private final RealmMessage message;

  /**
   * Kept separate from message and passed on as given; nothing here checks it for null.
   */
  private final User user;

  private ChatPhotoItemUserClickListener(ChatPhotoItemView itemView, RealmMessage message, User user) {
    this.itemView = itemView;
    this.message = message;
    this.user = user;
  }

  @Override public void onClick(View view) {
    itemView.openUserProfile(message, user, view);
  }

  public static View.OnClickListener create(ChatPhotoItemView itemView, RealmMessage message,
      User user) {
    return new ChatPhotoItemUserClickListener(itemView, message, user);
  }
}
