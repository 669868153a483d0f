/*
 * Builds the ButterKnife binding for HistoryFollowItemView: bind passes straight to
 * createUnbinder, which creates a HistoryFollowItemViewBinder for the given target, finder and
 * source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HistoryFollowItemView_ViewBinder implements ViewBinder<HistoryFollowItemView> {
  @Override
  public Unbinder bind(Finder finder, HistoryFollowItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, HistoryFollowItemView target, Object source) {
    return new HistoryFollowItemViewBinder<>(target, finder, source);
  }
}
