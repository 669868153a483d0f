package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Sends clicks to onBetNormalClick. It keeps no per-view state, so several views could share one
 * instance.
 */
final class HappyBullBetFirstClickListener implements android.view.View.OnClickListener {
  private final HappyBullBetDialog dialog;

  private HappyBullBetFirstClickListener(HappyBullBetDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(HappyBullBetDialog dialog) {
    return new HappyBullBetFirstClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onBetNormalClick(view);
  }
}
