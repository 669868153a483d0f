package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Captures an item view, a message and a user when built, and on click passes all three plus the
 * clicked view to the view's onUserClick.
 */
final class ChatTextUserClickListener implements android.view.View.OnClickListener {

  private final ChatTextItemView view;

  private final RealmMessage message;

  private final User user;

  private ChatTextUserClickListener(ChatTextItemView view, RealmMessage message, User user) {
    this.view = view;
    this.message = message;
    this.user = user;
  }

  /**
   * Values are fixed at creation: if the item view is later shown for another message, this
   * listener still reports the message and user it was built with.
   */
  public static android.view.View.OnClickListener create(
      ChatTextItemView view,
      RealmMessage message,
      User user) {
    return new ChatTextUserClickListener(view,message,user);
  }

  @Override
  public void onClick(android.view.View v) {
    view.onUserClick(message,user,v);
  }
}
