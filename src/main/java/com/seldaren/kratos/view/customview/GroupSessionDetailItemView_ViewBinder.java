/*
 * Gives ButterKnife the binder for GroupSessionDetailItemView by returning a new
 * GroupSessionDetailItemViewBinder for the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupSessionDetailItemView_ViewBinder implements ViewBinder<GroupSessionDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, GroupSessionDetailItemView target, Object source) {
    return new GroupSessionDetailItemViewBinder<>(target, finder, source);
  }
}
