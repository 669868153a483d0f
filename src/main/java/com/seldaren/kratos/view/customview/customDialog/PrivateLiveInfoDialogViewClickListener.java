/*
 * Click listener bound to one PrivateLiveInfoDialog that passes each click and its view to
 * onCancelClick; the private constructor leaves create as the sole factory.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveInfoDialogViewClickListener implements View.OnClickListener {
  private final PrivateLiveInfoDialog dialog;

  private PrivateLiveInfoDialogViewClickListener(PrivateLiveInfoDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.onCancelClick(view);
  }

  public static View.OnClickListener create(PrivateLiveInfoDialog dialog) {
    return new PrivateLiveInfoDialogViewClickListener(dialog);
  }
}
