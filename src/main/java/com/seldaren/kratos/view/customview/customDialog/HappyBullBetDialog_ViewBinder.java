/*
 * Gives ButterKnife a binder for HappyBullBetDialog, returning a HappyBullBetDialogBinder built
 * from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HappyBullBetDialog_ViewBinder implements ViewBinder<HappyBullBetDialog> {
  @Override
  public Unbinder bind(Finder finder, HappyBullBetDialog target, Object source) {
    return new HappyBullBetDialogBinder<>(target, finder, source);
  }
}
