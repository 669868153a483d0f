/*
 * Implements ButterKnife's ViewBinder for LiveActivity by returning a LiveActivityBinding built
 * from the target, finder and source.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveActivity_ViewBinder implements ViewBinder<LiveActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveActivity target, Object source) {
    return new LiveActivityBinding<>(target, finder, source);
  }
}
