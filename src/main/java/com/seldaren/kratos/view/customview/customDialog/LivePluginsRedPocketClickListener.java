/*
 * Click listener bound to one LivePluginsDialog that forwards every click, with the clicked view,
 * to that dialog's onRedPocketClicked; instances come only from newInstance.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class LivePluginsRedPocketClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsRedPocketClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onRedPocketClicked(view);
  }

  public static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsRedPocketClickListener(dialog);
  }
}
