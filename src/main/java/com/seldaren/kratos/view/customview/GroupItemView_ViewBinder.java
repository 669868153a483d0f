/*
 * Gives ButterKnife the binder for GroupItemView by returning a new GroupItemViewBinder built from
 * the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupItemView_ViewBinder implements ViewBinder<GroupItemView> {
  @Override
  public Unbinder bind(Finder finder, GroupItemView target, Object source) {
    return new GroupItemViewBinder<>(target, finder, source);
  }
}
