package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Captures only a RealmMessage and on click calls the static
 * ChatShareLiveRoomItemView.onRetryMessageClick with that message and the clicked view, so this
 * listener holds no reference to an item view.
 */
final class ShareLiveRoomMessageClickListener implements android.view.View.OnClickListener {

  private final RealmMessage message;

  private ShareLiveRoomMessageClickListener(RealmMessage message) {
    this.message = message;
  }

  public static android.view.View.OnClickListener create(
      RealmMessage message) {
    return new ShareLiveRoomMessageClickListener(message);
  }

  @Override
  public void onClick(android.view.View v) {
    com.seldaren.kratos.view.customview.ChatShareLiveRoomItemView.onRetryMessageClick(message,v);
  }
}
