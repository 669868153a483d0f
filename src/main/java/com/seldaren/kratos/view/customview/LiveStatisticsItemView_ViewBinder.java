/*
 * ButterKnife ViewBinder for LiveStatisticsItemView that returns a new
 * LiveStatisticsItemViewBinding as the Unbinder for the target.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveStatisticsItemView_ViewBinder implements ViewBinder<LiveStatisticsItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveStatisticsItemView target, Object source) {
    return new LiveStatisticsItemViewBinding<>(target, finder, source);
  }
}
