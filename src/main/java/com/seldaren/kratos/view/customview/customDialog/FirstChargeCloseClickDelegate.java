/*
 * Connects the close control of the first-charge dialog to LiveFirstChargeDialog.onCloseClick.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onCloseClick, with the clicked view.
 */
final class FirstChargeCloseClickDelegate implements android.view.View.OnClickListener {
  /**
   * One dialog per listener, fixed at creation.
   */
  private final LiveFirstChargeDialog dialog;

  private FirstChargeCloseClickDelegate(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveFirstChargeDialog dialog) {
    return new FirstChargeCloseClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    // No check or state sits in between, so every click reaches onCloseClick.
    dialog.onCloseClick(view);
  }
}
