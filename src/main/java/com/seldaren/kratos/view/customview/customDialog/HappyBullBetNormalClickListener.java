/*
 * Connects the normal-bet control of the happy-bull bet dialog to
 * HappyBullBetDialog.onBetNormalClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onBetNormalClick. It keeps no per-view state, so several views could share one
 * instance.
 */
final class HappyBullBetNormalClickListener implements android.view.View.OnClickListener {
  private final HappyBullBetDialog dialog;

  private HappyBullBetNormalClickListener(HappyBullBetDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Each call builds a new listener bound to the given dialog.
   */
  public static View.OnClickListener create(HappyBullBetDialog dialog) {
    return new HappyBullBetNormalClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    // Forwards the clicked view unchanged, with no checks of its own.
    dialog.onBetNormalClick(view);
  }
}
