/*
 * Hands ButterKnife a binder for LiveAlertItemView, built from target, finder and source and
 * returned as its Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveAlertItemView_ViewBinder implements ViewBinder<LiveAlertItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveAlertItemView target,
      Object source) {
    return new LiveAlertItemBinder<>(target, finder, source);
  }
}
