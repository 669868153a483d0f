package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

import com.seldaren.kratos.data.api.response.EmojiPacketResponse;

/**
 * Dialog button handler that calls confirmPurchase. It passes the captured packet response, the dialog
 * and the index of the pressed button.
 */
final class EmojiPacketDialogClickListener implements DialogInterface.OnClickListener {
  private final EmojiListFragment fragment;

  private final EmojiPacketResponse response;

  private EmojiPacketDialogClickListener(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    this.fragment.confirmPurchase(response, dialog, which);
  }

  public static DialogInterface.OnClickListener create(EmojiListFragment fragment,
      EmojiPacketResponse response) {
    return new EmojiPacketDialogClickListener(fragment, response);
  }
}
