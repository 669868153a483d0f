/*
 * Ties HundredBullSeatItemView to view binding. bind passes its arguments to createUnbinder, which
 * returns a new SeatItemBinder made from target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullSeatItemView_ViewBinder implements ViewBinder<HundredBullSeatItemView> {
  @Override public Unbinder bind(Finder finder, HundredBullSeatItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final HundredBullSeatItemView target,
      Object source) {
    return new SeatItemBinder<>(target, finder, source);
  }
}
