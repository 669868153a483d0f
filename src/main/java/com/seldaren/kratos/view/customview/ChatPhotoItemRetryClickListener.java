/*
 * Click adapter for a photo chat row's retry action, bound to one message.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls the static onRetryClick with the message captured at creation. It does not depend on any
 * item view instance.
 */
final class ChatPhotoItemRetryClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatPhotoItemRetryClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View view) {
    // Passes the clicked view along unchanged; only the message is captured, so each listener is
    // one small object.
    ChatPhotoItemView.onRetryClick(message, view);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatPhotoItemRetryClickListener(message);
  }
}
