/*
 * Binds GameResultCenterDialog's @BindView fields for ButterKnife: bind forwards to bindDialog,
 * which returns a new GameResultCenterDialogBinder for the target, finder and source as the
 * Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameResultCenterDialog_ViewBinder implements ViewBinder<GameResultCenterDialog> {
  @Override
  public Unbinder bind(Finder finder, GameResultCenterDialog target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, GameResultCenterDialog target, Object source) {
    return new GameResultCenterDialogBinder<>(target, finder, source);
  }
}
