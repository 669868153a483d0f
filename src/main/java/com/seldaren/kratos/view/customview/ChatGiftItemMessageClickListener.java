/*
 * Forwards a click to ChatGiftItemView.onAvatarClick with the clicked view and the RealmMessage
 * captured by create. The message is fixed, so a gift item rebound to another message needs a new
 * listener.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

final class ChatGiftItemMessageClickListener implements View.OnClickListener {
  private final ChatGiftItemView view;

  private final RealmMessage message;

  private ChatGiftItemMessageClickListener(ChatGiftItemView view, RealmMessage message) {
    this.view = view;
    this.message = message;
  }

  @Override public void onClick(View v) {
    view.onAvatarClick(message, v);
  }

  public static View.OnClickListener create(ChatGiftItemView view, RealmMessage message) {
    return new ChatGiftItemMessageClickListener(view, message);
  }
}
