/*
 * Connects clicks on the first-charge dialog's content area to
 * LiveFirstChargeDialog.onDialogContentClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onDialogContentClick, with the clicked view.
 */
final class FirstChargeContentClickDelegate implements android.view.View.OnClickListener {
  /**
   * One dialog per listener, fixed at creation.
   */
  private final LiveFirstChargeDialog dialog;

  private FirstChargeContentClickDelegate(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveFirstChargeDialog dialog) {
    return new FirstChargeContentClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    // No check or state sits in between, so every click reaches onDialogContentClick.
    dialog.onDialogContentClick(view);
  }
}
