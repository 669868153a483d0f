package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls the static ChatGiftItemView.onClickSend with the message captured at creation; no view
 * instance is held.
 */
final class ChatGiftItemFirstClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatGiftItemFirstClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View v) {
    ChatGiftItemView.onClickSend(message, v);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatGiftItemFirstClickListener(message);
  }
}
