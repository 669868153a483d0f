/*
 * ButterKnife binder for LiveThemeDetailActivity: bind forwards to bindView, which returns a
 * LiveThemeDetailViewBinder built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeDetailActivity_ViewBinder implements ViewBinder<LiveThemeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveThemeDetailActivity target, Object source) {
    return bindView(finder, target, source);
  }

  public Unbinder bindView(Finder finder, LiveThemeDetailActivity target, Object source) {
    return new LiveThemeDetailViewBinder<>(target, finder, source);
  }
}
