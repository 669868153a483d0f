package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards every click, with the clicked view, to the dialog's onLevelRestrictionClicked. The dialog is
 * fixed when the listener is created.
 */
final class LivePluginsLevelRestrictionClickListener implements View.OnClickListener {
  private final LivePluginsDialog dialog;

  private LivePluginsLevelRestrictionClickListener(LivePluginsDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onLevelRestrictionClicked(view);
  }

  public static View.OnClickListener create(LivePluginsDialog dialog) {
    return new LivePluginsLevelRestrictionClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LivePluginsDialog dialog) {
    return new LivePluginsLevelRestrictionClickListener(dialog);
  }
}
