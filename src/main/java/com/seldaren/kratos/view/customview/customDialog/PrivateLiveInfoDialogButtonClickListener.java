/*
 * Turns a PrivateLiveInfoDialog into a click listener that forwards every click, with the clicked
 * view, to onJoinClick; create is the only way to build one.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveInfoDialogButtonClickListener implements View.OnClickListener {
  private final PrivateLiveInfoDialog dialog;

  private PrivateLiveInfoDialogButtonClickListener(PrivateLiveInfoDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onJoinClick(view);
  }

  public static View.OnClickListener create(PrivateLiveInfoDialog dialog) {
    return new PrivateLiveInfoDialogButtonClickListener(dialog);
  }
}
