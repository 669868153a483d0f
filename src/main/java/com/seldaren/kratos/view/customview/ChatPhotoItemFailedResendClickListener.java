/*
 * Click adapter for a photo chat row that passes one message and the clicked view to the
 * failed-resend handler.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Routes clicks to the static ChatPhotoItemView.onFailedResendClick. Only the message is captured,
 * with no item view.
 */
final class ChatPhotoItemFailedResendClickListener implements View.OnClickListener {
  private final RealmMessage message;

  private ChatPhotoItemFailedResendClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View view) {
    ChatPhotoItemView.onFailedResendClick(message, view);
  }

  /**
   * Public factory over a private constructor; a row must call it again after rebinding to point
   * at the new message.
   */
  public static View.OnClickListener create(RealmMessage message) {
    return new ChatPhotoItemFailedResendClickListener(message);
  }
}
