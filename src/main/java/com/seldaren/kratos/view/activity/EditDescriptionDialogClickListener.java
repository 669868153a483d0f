/*
 * Single stateless dialog listener that forwards every button click, with the dialog and the which
 * index, to the static EditDescriptionActivity.onLostServiceConfirmed; getInstance always returns
 * the same object.
 */
package com.seldaren.kratos.view.activity;

import android.content.DialogInterface;

final class EditDescriptionDialogClickListener implements DialogInterface.OnClickListener {
  private static final EditDescriptionDialogClickListener INSTANCE = new EditDescriptionDialogClickListener();

  private EditDescriptionDialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    EditDescriptionActivity.onLostServiceConfirmed(dialog, which);
  }
}
