/*
 * Click listener bound to one LivePluginsDialog that forwards every click, with the clicked view,
 * to that dialog's onMicClicked; instances come only from newInstance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LivePluginsMicClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsMicClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onMicClicked(view);
  }

  public static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsMicClickListener(dialog);
  }
}
