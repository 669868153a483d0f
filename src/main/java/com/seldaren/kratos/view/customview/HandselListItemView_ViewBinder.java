/*
 * Gives ButterKnife the binder for HandselListItemView by returning a new
 * HandselListItemViewBinder for the given target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandselListItemView_ViewBinder implements ViewBinder<HandselListItemView> {
  @Override
  public Unbinder bind(Finder finder, HandselListItemView target, Object source) {
    return new HandselListItemViewBinder<>(target, finder, source);
  }
}
