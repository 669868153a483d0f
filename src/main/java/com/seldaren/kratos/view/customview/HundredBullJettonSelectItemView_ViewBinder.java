/*
 * Ties HundredBullJettonSelectItemView to view binding. bind passes finder, target and source on
 * to createUnbinder, which wraps them in a new JettonSelectItemBinder and returns it as the view's
 * Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullJettonSelectItemView_ViewBinder implements ViewBinder<HundredBullJettonSelectItemView> {
  @Override public Unbinder bind(Finder finder, HundredBullJettonSelectItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, final HundredBullJettonSelectItemView target,
      Object source) {
    return new JettonSelectItemBinder<>(target, finder, source);
  }
}
