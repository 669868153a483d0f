package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards every click, with the clicked view, to the dialog's onGameVoiceClicked. The
 * dialog is fixed when the listener is created.
 */
final class LivePluginsGameVoiceClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsGameVoiceClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onGameVoiceClicked(view);
  }

  public static View.OnClickListener create(LivePluginsDialog dialog) {
    return new LivePluginsGameVoiceClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsGameVoiceClickListener(dialog);
  }
}
