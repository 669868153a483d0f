package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards every click, with its view, to the setting dialog's onStrategyClick. The dialog is
 * fixed when the listener is created.
 */
final class LiveSettingFiveClickListener implements View.OnClickListener {
  private final LiveSettingDialog dialog;

  private LiveSettingFiveClickListener(LiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onStrategyClick(view);
  }

  public static View.OnClickListener create(LiveSettingDialog dialog) {
    return new LiveSettingFiveClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveSettingDialog dialog) {
    return new LiveSettingFiveClickListener(dialog);
  }
}
