/*
 * Turns a view click into a call on
 * LiveCommentLevelRestrictionSettingDialog.Builder.onConfirmClick, passing along the dialog
 * captured at creation together with the clicked view.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  /**
   * The builder, not the dialog, receives and handles the confirm click.
   */
  private final LiveCommentLevelRestrictionSettingDialog.Builder listener;

  private final LiveCommentLevelRestrictionSettingDialog dialog;

  private ConfirmClickListener(LiveCommentLevelRestrictionSettingDialog.Builder listener, LiveCommentLevelRestrictionSettingDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Argument order is the dialog first, then the clicked view.
    listener.onConfirmClick(dialog, view);
  }

  public static View.OnClickListener create(LiveCommentLevelRestrictionSettingDialog.Builder listener,
      LiveCommentLevelRestrictionSettingDialog dialog) {
    return new ConfirmClickListener(listener, dialog);
  }
}
