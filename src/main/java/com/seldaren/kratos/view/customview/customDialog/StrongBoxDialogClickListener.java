/*
 * Turns each view click into a call to UserAccessStrongBoxDialog.onDealInClick with the clicked
 * view; the listener holds only the dialog and keeps no other state.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class StrongBoxDialogClickListener implements View.OnClickListener {
  private final UserAccessStrongBoxDialog dialog;

  private StrongBoxDialogClickListener(UserAccessStrongBoxDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(UserAccessStrongBoxDialog dialog) {
    return new StrongBoxDialogClickListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onDealInClick(view);
  }
}
