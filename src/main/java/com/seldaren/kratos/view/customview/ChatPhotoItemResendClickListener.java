/*
 * Click adapter for a photo chat row that passes one message and the clicked view to
 * onResendClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmMessage;

/**
 * Has the same shape as the first and second action listeners but calls onResendClick. Only the
 * message travels with the click.
 */
final class ChatPhotoItemResendClickListener implements View.OnClickListener {
  /**
   * Fixed at creation; the listener never sees later changes to which message the row shows.
   */
  private final RealmMessage message;

  private ChatPhotoItemResendClickListener(RealmMessage message) {
    this.message = message;
  }

  @Override public void onClick(View view) {
    ChatPhotoItemView.onResendClick(message, view);
  }

  public static View.OnClickListener create(RealmMessage message) {
    return new ChatPhotoItemResendClickListener(message);
  }
}
