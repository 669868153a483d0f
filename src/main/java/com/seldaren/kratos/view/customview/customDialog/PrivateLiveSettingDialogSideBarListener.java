/*
 * Connects a SideBar to PrivateLiveSettingDialog: each time the touched letter changes, the letter
 * string is handed as received to onLetterActive on the dialog fixed at creation by create.
 */
package com.seldaren.kratos.view.customview.customDialog;

import com.seldaren.kratos.view.customview.SideBar;

final class PrivateLiveSettingDialogSideBarListener implements SideBar.OnTouchingLetterChangedListener {
  private final PrivateLiveSettingDialog dialog;

  private PrivateLiveSettingDialogSideBarListener(PrivateLiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onTouchingLetterChanged(String value) {
    dialog.onLetterActive(value);
  }

  public static SideBar.OnTouchingLetterChangedListener create(PrivateLiveSettingDialog dialog) {
    return new PrivateLiveSettingDialogSideBarListener(dialog);
  }
}
