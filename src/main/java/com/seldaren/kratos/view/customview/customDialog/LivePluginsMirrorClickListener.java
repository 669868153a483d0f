/*
 * Click listener bound to one LivePluginsDialog that forwards every click, with the clicked view,
 * to that dialog's onMirrorClicked; instances come only from newInstance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LivePluginsMirrorClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsMirrorClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onMirrorClicked(view);
  }

  public static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsMirrorClickListener(dialog);
  }
}
