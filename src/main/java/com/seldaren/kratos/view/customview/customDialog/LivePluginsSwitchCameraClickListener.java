/*
 * Click listener bound to one LivePluginsDialog that forwards every click, with the clicked view,
 * to that dialog's onSwitchCameraClicked; instances come only from newInstance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LivePluginsSwitchCameraClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsSwitchCameraClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onSwitchCameraClicked(view);
  }

  public static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsSwitchCameraClickListener(dialog);
  }
}
