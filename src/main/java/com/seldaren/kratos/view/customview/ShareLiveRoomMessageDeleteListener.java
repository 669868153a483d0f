package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Keeps just the RealmMessage given to create and, on each click, passes it with the clicked view
 * to the static ChatShareLiveRoomItemView.onResendMessageClick; no view instance is stored.
 */
final class ShareLiveRoomMessageDeleteListener implements android.view.View.OnClickListener {

  private final RealmMessage message;

  private ShareLiveRoomMessageDeleteListener(RealmMessage message) {
    this.message = message;
  }

  public static android.view.View.OnClickListener create(
      RealmMessage message) {
    return new ShareLiveRoomMessageDeleteListener(message);
  }

  @Override
  public void onClick(android.view.View v) {
    com.seldaren.kratos.view.customview.ChatShareLiveRoomItemView.onResendMessageClick(message,v);
  }
}
