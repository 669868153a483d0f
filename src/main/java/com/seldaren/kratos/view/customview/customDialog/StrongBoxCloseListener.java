/*
 * Turns each view click into a call to UserAccessStrongBoxDialog.onCloseClick with the clicked
 * view; instances come only from create, as the constructor is private.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class StrongBoxCloseListener implements View.OnClickListener {
  private final UserAccessStrongBoxDialog dialog;

  private StrongBoxCloseListener(UserAccessStrongBoxDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(UserAccessStrongBoxDialog dialog) {
    return new StrongBoxCloseListener(dialog);
  }

  @Override
  public void onClick(View view) {
    dialog.onCloseClick(view);
  }
}
