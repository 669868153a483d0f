/*
 * Butter Knife binder for LiveTaskItemView: bind passes target, finder and source to a new
 * LiveTaskItemViewBinding, returned as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTaskItemView_ViewBinder
    implements ViewBinder<LiveTaskItemView> {
  @Override
  public Unbinder bind(Finder finder, LiveTaskItemView target, Object source) {
    return new LiveTaskItemViewBinding<>(target, finder, source);
  }
}
