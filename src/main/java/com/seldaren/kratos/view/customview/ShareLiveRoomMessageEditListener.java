package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Stores one RealmMessage and on click forwards it, together with the clicked view, to the static
 * ChatShareLiveRoomItemView.onCancelMessageClick; nothing else is captured.
 */
final class ShareLiveRoomMessageEditListener implements android.view.View.OnClickListener {

  private final RealmMessage message;

  private ShareLiveRoomMessageEditListener(RealmMessage message) {
    this.message = message;
  }

  public static android.view.View.OnClickListener create(
      RealmMessage message) {
    return new ShareLiveRoomMessageEditListener(message);
  }

  @Override
  public void onClick(android.view.View v) {
    com.seldaren.kratos.view.customview.ChatShareLiveRoomItemView.onCancelMessageClick(message,v);
  }
}
