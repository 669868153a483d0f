package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Stores one RealmMessage and on click forwards it, together with the clicked view, to the static
 * ChatTextItemView.onCancelMessageClick; nothing else is captured.
 */
final class ChatTextMessageEditListener implements android.view.View.OnClickListener {

  private final RealmMessage message;

  private ChatTextMessageEditListener(RealmMessage message) {
    this.message = message;
  }

  public static android.view.View.OnClickListener create(
      RealmMessage message) {
    return new ChatTextMessageEditListener(message);
  }

  @Override
  public void onClick(android.view.View v) {
    com.seldaren.kratos.view.customview.ChatTextItemView.onCancelMessageClick(message,v);
  }
}
