/*
 * Click listener that sends each click, with its view, to LiveReceiverCoinDialog.onCloseClicked;
 * the dialog is held in a final field set once at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LiveReceiverCoinClickListener implements View.OnClickListener {
  private final LiveReceiverCoinDialog dialog;

  private LiveReceiverCoinClickListener(LiveReceiverCoinDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onCloseClicked(view);
  }

  /**
   * Callers outside the class build one here, as the constructor is private.
   */
  public static View.OnClickListener create(LiveReceiverCoinDialog dialog) {
    return new LiveReceiverCoinClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveReceiverCoinDialog dialog) {
    return new LiveReceiverCoinClickListener(dialog);
  }
}
