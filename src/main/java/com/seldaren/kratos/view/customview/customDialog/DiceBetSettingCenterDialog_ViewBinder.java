/*
 * Connects DiceBetSettingCenterDialog to its generated binder, so ButterKnife can fill the
 * dialog's bound view fields.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when DiceBetSettingCenterDialog calls ButterKnife.bind(this).
 */
public final class DiceBetSettingCenterDialog_ViewBinder implements ViewBinder<DiceBetSettingCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, DiceBetSettingCenterDialog target, Object source) {
    // The binder looks up the views through finder on source. It is returned as the Unbinder that
    // later releases them.
    return new DiceBetSettingCenterDialogBinder<>(target, finder, source);
  }
}
