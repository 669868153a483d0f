/*
 * Connects the WeChat Pay choice in the first-charge dialog to
 * LiveFirstChargeDialog.selectWeixinPay.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's selectWeixinPay, with the clicked view.
 */
final class FirstChargeWeixinPayClickDelegate implements android.view.View.OnClickListener {
  /**
   * One dialog per listener, fixed at creation.
   */
  private final LiveFirstChargeDialog dialog;

  private FirstChargeWeixinPayClickDelegate(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveFirstChargeDialog dialog) {
    return new FirstChargeWeixinPayClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    // No check or state sits in between, so every click reaches selectWeixinPay.
    dialog.selectWeixinPay(view);
  }
}
