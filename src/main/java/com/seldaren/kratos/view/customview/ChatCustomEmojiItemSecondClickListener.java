package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls the static ChatCustomEmojiItemView.onClickResend with the message captured at creation; no
 * view instance is held.
 */
final class ChatCustomEmojiItemSecondClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatCustomEmojiItemSecondClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View v) {
    ChatCustomEmojiItemView.onClickResend(message, v);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatCustomEmojiItemSecondClickListener(message);
  }
}
