/*
 * Builds a FightingDialogSearchItemViewBinder for the target from the finder and source each time
 * ButterKnife binds, and returns it as the Unbinder for those views.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when FightingDialogSearchItemView calls ButterKnife.bind(this).
 */
public final class FightingDialogSearchItemView_ViewBinder implements ViewBinder<FightingDialogSearchItemView> {
  @Override
  public Unbinder bind(Finder finder, FightingDialogSearchItemView target, Object source) {
    return new FightingDialogSearchItemViewBinder<>(target, finder, source);
  }
}
