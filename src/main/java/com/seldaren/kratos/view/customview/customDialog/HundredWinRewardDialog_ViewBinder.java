/*
 * Gives ButterKnife a binder for HundredWinRewardDialog by returning a
 * HundredWinRewardDialogBinder built from the target, finder and source.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredWinRewardDialog_ViewBinder implements ViewBinder<HundredWinRewardDialog> {
  @Override
  public Unbinder bind(Finder finder, HundredWinRewardDialog target, Object source) {
    return new HundredWinRewardDialogBinder<>(target, finder, source);
  }
}
