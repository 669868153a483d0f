/*
 * Ties HundredBullTopWinnerItemView to view binding. bind forwards finder, target and source to
 * createUnbinder, which returns them wrapped in a new TopWinnerItemBinder as the view's Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullTopWinnerItemView_ViewBinder implements ViewBinder<HundredBullTopWinnerItemView> {
  @Override public Unbinder bind(Finder finder, HundredBullTopWinnerItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final HundredBullTopWinnerItemView target,
      Object source) {
    return new TopWinnerItemBinder<>(target, finder, source);
  }
}
