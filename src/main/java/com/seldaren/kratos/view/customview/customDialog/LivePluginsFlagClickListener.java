/*
 * Click listener bound to one LivePluginsDialog that forwards every click, with the clicked view,
 * to that dialog's onFlagClicked; instances come only from newInstance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LivePluginsFlagClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsFlagClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onFlagClicked(view);
  }

  public static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsFlagClickListener(dialog);
  }
}
