/*
 * Connects ButterKnife to TodayRecordLayout: bind only delegates to createUnbinder, which wraps
 * the target view, finder and source in a TodayRecordLayoutBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TodayRecordLayout_ViewBinder implements ViewBinder<TodayRecordLayout> {
  @Override
  public Unbinder bind(Finder finder, TodayRecordLayout target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      TodayRecordLayout target, Object source) {
    return new TodayRecordLayoutBinding<>(target, finder, source);
  }
}
