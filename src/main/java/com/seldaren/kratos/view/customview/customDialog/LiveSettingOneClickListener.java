/*
 * Click listener that passes each click, with its view, to LiveSettingDialog.onSoundEffectClick,
 * using the dialog fixed in a final field at creation.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LiveSettingOneClickListener implements View.OnClickListener {
  private final LiveSettingDialog dialog;

  private LiveSettingOneClickListener(LiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onSoundEffectClick(view);
  }

  /**
   * The public factory; the constructor is private.
   */
  public static View.OnClickListener create(LiveSettingDialog dialog) {
    return new LiveSettingOneClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveSettingDialog dialog) {
    return new LiveSettingOneClickListener(dialog);
  }
}
