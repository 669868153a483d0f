package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls the static ChatCustomEmojiItemView.onClickRetry with the message captured at creation; no
 * view instance is held.
 */
final class ChatCustomEmojiItemFirstClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatCustomEmojiItemFirstClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View v) {
    ChatCustomEmojiItemView.onClickRetry(message, v);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatCustomEmojiItemFirstClickListener(message);
  }
}
