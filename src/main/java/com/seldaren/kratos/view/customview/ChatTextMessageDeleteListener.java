package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Keeps just the RealmMessage given to create and, on each click, passes it with the clicked view
 * to the static ChatTextItemView.onResendMessageClick; no view instance is stored.
 */
final class ChatTextMessageDeleteListener implements android.view.View.OnClickListener {

  private final RealmMessage message;

  private ChatTextMessageDeleteListener(RealmMessage message) {
    this.message = message;
  }

  public static android.view.View.OnClickListener create(
      RealmMessage message) {
    return new ChatTextMessageDeleteListener(message);
  }

  @Override
  public void onClick(android.view.View v) {
    com.seldaren.kratos.view.customview.ChatTextItemView.onResendMessageClick(message,v);
  }
}
