/*
 * Ties HundredBullHistoryItemView to view binding. bind hands finder, target and source to
 * createUnbinder, which returns a new HundredBullHistoryItemBinder built from them as that view's
 * Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullHistoryItemView_ViewBinder implements ViewBinder<HundredBullHistoryItemView> {
  @Override public Unbinder bind(Finder finder, HundredBullHistoryItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final HundredBullHistoryItemView target,
      Object source) {
    return new HundredBullHistoryItemBinder<>(target, finder, source);
  }
}
