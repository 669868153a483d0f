/*
 * Forwards a click, with the clicked view, to the audio item's failed-message resend routine for
 * one fixed message.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Calls the static ChatAudioItemView.resendFailedMessage with the message captured at creation, so no
 * view instance is held.
 */
final class ChatAudioItemResendFailedClickListener implements View.OnClickListener {
  /**
   * Set once in the constructor, so a rebound row needs a new listener from create to act on its
   * new message.
   */
  private final RealmMessage message;

  private ChatAudioItemResendFailedClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View v) {
    ChatAudioItemView.resendFailedMessage(message, v);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatAudioItemResendFailedClickListener(message);
  }
}
