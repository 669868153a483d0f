/*
 * Click listener that captures one RealmKickMessage and passes it, with the clicked view, to the
 * static KickGiftView.sendKickPresent.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;

final class KickGiftClickListener implements View.OnClickListener {
  private final RealmKickMessage message;

  private KickGiftClickListener(RealmKickMessage message) {
    this.message = message;
  }

  @Override
  public void onClick(View clicked) {
    KickGiftView.sendKickPresent(message, clicked);
  }

  /**
   * Each call wraps the given message in a fresh listener, so each button keeps the message it was
   * created with.
   */
  public static View.OnClickListener create(RealmKickMessage message) {
    return new KickGiftClickListener(message);
  }

  private static View.OnClickListener newListener(RealmKickMessage message) {
    return new KickGiftClickListener(message);
  }
}
