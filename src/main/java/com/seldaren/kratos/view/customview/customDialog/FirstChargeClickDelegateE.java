package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click on its view to the dialog's onDialogContentClick, with the clicked view.
 */
final class FirstChargeClickDelegateE implements android.view.View.OnClickListener {
  private final LiveFirstChargeDialog dialog;

  private FirstChargeClickDelegateE(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveFirstChargeDialog dialog) {
    return new FirstChargeClickDelegateE(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    dialog.onDialogContentClick(view);
  }
}
