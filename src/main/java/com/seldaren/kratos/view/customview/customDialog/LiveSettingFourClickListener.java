/*
 * Click listener that passes each click, with its view, to LiveSettingDialog.onHistoryClick, using
 * the dialog fixed in a final field at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LiveSettingFourClickListener implements View.OnClickListener {
  private final LiveSettingDialog dialog;

  private LiveSettingFourClickListener(LiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onHistoryClick(view);
  }

  /**
   * The public factory; the constructor is private.
   */
  public static View.OnClickListener create(LiveSettingDialog dialog) {
    return new LiveSettingFourClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveSettingDialog dialog) {
    return new LiveSettingFourClickListener(dialog);
  }
}
