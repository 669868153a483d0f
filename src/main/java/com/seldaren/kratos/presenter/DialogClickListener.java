/*
 * Adapts a dialog button click into a call on UserProfilePresenter, passing the dialog and the
 * clicked button index unchanged to onStateDialogConfirm, so the presenter decides what the click
 * means.
 */
package com.seldaren.kratos.presenter;

import android.content.DialogInterface;


final class DialogClickListener implements DialogInterface.OnClickListener {
  private final UserProfilePresenter presenter;

  private DialogClickListener(UserProfilePresenter presenter) {
    this.presenter = presenter;
  }

  public static DialogInterface.OnClickListener create(UserProfilePresenter presenter) {
    return new DialogClickListener(presenter);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    presenter.onStateDialogConfirm(dialogInterface, i);
  }
}
