package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls the static ChatGiftItemView.onClickResend with the message captured at creation; no view
 * instance is held.
 */
final class ChatGiftItemSecondClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatGiftItemSecondClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View v) {
    ChatGiftItemView.onClickResend(message, v);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatGiftItemSecondClickListener(message);
  }
}
