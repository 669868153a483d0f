/*
 * Click listener that passes each click, with its view, to LiveSettingDialog.onCloseLiveClick,
 * using the dialog fixed in a final field at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LiveSettingTwoClickListener implements View.OnClickListener {
  private final LiveSettingDialog dialog;

  private LiveSettingTwoClickListener(LiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onCloseLiveClick(view);
  }

  /**
   * The public factory; the constructor is private.
   */
  public static View.OnClickListener create(LiveSettingDialog dialog) {
    return new LiveSettingTwoClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveSettingDialog dialog) {
    return new LiveSettingTwoClickListener(dialog);
  }
}
