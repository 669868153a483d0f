package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls onAvatarClick with the message and user captured at creation. Both are fixed, so a
 * reused item view needs a new listener.
 */
final class ChatCustomEmojiItemUserClickListener implements View.OnClickListener {
  private final ChatCustomEmojiItemView view;

  private final RealmMessage message;

  private final User user;

  private ChatCustomEmojiItemUserClickListener(ChatCustomEmojiItemView view, RealmMessage message,
      User user) {
    this.view = view;
    this.message = message;
    this.user = user;
  }

  @Override public void onClick(View v) {
    view.onAvatarClick(message, user, v);
  }

  public static View.OnClickListener create(ChatCustomEmojiItemView view, RealmMessage message,
      User user) {
    return new ChatCustomEmojiItemUserClickListener(view, message, user);
  }
}
