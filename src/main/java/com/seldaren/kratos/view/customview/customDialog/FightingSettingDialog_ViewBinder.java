/*
 * Links ButterKnife to the fight setting dialog: bind() passes the target, the finder and the
 * source to a FightingSettingDialogBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightingSettingDialog_ViewBinder implements ViewBinder<FightingSettingDialog> {
  @Override
  public Unbinder bind(Finder finder, FightingSettingDialog target, Object source) {
    return new FightingSettingDialogBinder<>(target, finder, source);
  }
}
