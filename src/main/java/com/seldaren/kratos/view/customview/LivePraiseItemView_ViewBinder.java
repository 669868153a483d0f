/*
 * Binds a LivePraiseItemView by returning a LivePraiseItemViewBinding built from target, finder
 * and source, for ButterKnife.bind.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePraiseItemView_ViewBinder implements ViewBinder<LivePraiseItemView> {
  @Override
  public Unbinder bind(Finder finder, LivePraiseItemView target, Object source) {
    return new LivePraiseItemViewBinding<>(target, finder, source);
  }
}
