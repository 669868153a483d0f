/*
 * Hands ButterKnife a binder for LiveActivityHeaderView, built from target, finder and source and
 * returned as its Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivityHeaderView_ViewBinder implements ViewBinder<LiveActivityHeaderView> {
  @Override
  public Unbinder bind(Finder finder, LiveActivityHeaderView target,
      Object source) {
    return new LiveActivityHeaderBinder<>(target, finder, source);
  }
}
