/*
 * Click listener that passes each click, with its view, to LiveSettingDialog.onFoldGameClick,
 * using the dialog fixed in a final field at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LiveSettingThreeClickListener implements View.OnClickListener {
  private final LiveSettingDialog dialog;

  private LiveSettingThreeClickListener(LiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onFoldGameClick(view);
  }

  /**
   * The public factory; the constructor is private.
   */
  public static View.OnClickListener create(LiveSettingDialog dialog) {
    return new LiveSettingThreeClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveSettingDialog dialog) {
    return new LiveSettingThreeClickListener(dialog);
  }
}
