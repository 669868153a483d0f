/*
 * Click listener that sends each click, with its view, to LiveRewardRateDialog.onCloseClicked; the
 * dialog is held in a final field set once at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LiveRewardRateClickListener implements View.OnClickListener {
  private final LiveRewardRateDialog dialog;

  private LiveRewardRateClickListener(LiveRewardRateDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onCloseClicked(view);
  }

  /**
   * Callers outside the class build one here, as the constructor is private.
   */
  public static View.OnClickListener create(LiveRewardRateDialog dialog) {
    return new LiveRewardRateClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveRewardRateDialog dialog) {
    return new LiveRewardRateClickListener(dialog);
  }
}
