/*
 * Butter Knife binder for LiveTaskCenterItemView: bind hands target, finder and source to a new
 * LiveTaskCenterItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTaskCenterItemView_ViewBinder
    implements ViewBinder<LiveTaskCenterItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveTaskCenterItemView target, Object source) {
    return new LiveTaskCenterItemViewBinding<>(target, finder, source);
  }
}
