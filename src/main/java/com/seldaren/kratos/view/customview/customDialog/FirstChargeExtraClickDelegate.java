package com.seldaren.kratos.view.customview.customDialog;

/**
 * Forwards every click to the dialog's onDialogContentClick, passing along the clicked
 * view.
 */
final class FirstChargeExtraClickDelegate implements android.view.View.OnClickListener {
  private final LiveFirstChargeDialog dialog;

  private FirstChargeExtraClickDelegate(LiveFirstChargeDialog dialog) {
    this.dialog = dialog;
  }

  public static android.view.View.OnClickListener of(LiveFirstChargeDialog dialog) {
    return new FirstChargeExtraClickDelegate(dialog);
  }

  @Override
  public void onClick(android.view.View view) {
    dialog.onDialogContentClick(view);
  }
}
