/*
 * Shared, stateless DialogInterface.OnClickListener that sends dialog button presses to the static
 * SettingEditFragment.dismissDialog.
 */
package com.seldaren.kratos.view.fragment;

import android.content.DialogInterface;

final class SettingEditDialogClickListener implements DialogInterface.OnClickListener {

  /**
   * Holds no fragment, so one instance can serve any dialog.
   */
  private static final SettingEditDialogClickListener INSTANCE = new SettingEditDialogClickListener();

  private SettingEditDialogClickListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  /**
   * The dialog and the pressed button index go straight to dismissDialog.
   */
  @Override public void onClick(DialogInterface p0, int p1) {
    SettingEditFragment.dismissDialog(p0, p1);
  }
}
