/*
 * Binds HandselCenterDialog's @BindView fields for ButterKnife: bind forwards to bindDialog, which
 * returns a new HandselCenterDialogBinder for the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandselCenterDialog_ViewBinder implements ViewBinder<HandselCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, HandselCenterDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, HandselCenterDialog target, Object source) {
    return new HandselCenterDialogBinder<>(target, finder, source);
  }
}
