/*
 * ButterKnife binder for the history item view. It hands the target, finder and source to the
 * generated binding class, which returns the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TenFlightHistoryItemView_ViewBinder implements ViewBinder<TenFlightHistoryItemView> {
  @Override
  public Unbinder bind(Finder finder, TenFlightHistoryItemView target, Object source) {
    return new TenFlightHistoryItemViewBinding<>(target, finder, source);
  }
}
