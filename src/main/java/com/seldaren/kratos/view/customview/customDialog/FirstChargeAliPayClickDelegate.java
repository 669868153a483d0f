/*
 * Connects the AliPay choice in the first-charge dialog to LiveFirstChargeDialog.selectAliPay.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's selectAliPay, with the clicked view.
 */
final class FirstChargeAliPayClickDelegate implements android.view.View.OnClickListener {
  /**
   * One dialog per listener, fixed at creation.
   */
  private final LiveFirstChargeDialog dialog;

  private FirstChargeAliPayClickDelegate(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveFirstChargeDialog dialog) {
    return new FirstChargeAliPayClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    // No check or state sits in between, so every click reaches selectAliPay.
    dialog.selectAliPay(view);
  }
}
