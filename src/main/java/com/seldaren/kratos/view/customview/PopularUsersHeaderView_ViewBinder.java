/*
 * The ButterKnife view binder for PopularUsersHeaderView. It hands the finder, target and source
 * to a new PopularUsersHeaderViewUnbinder and returns that object.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when PopularUsersHeaderView calls ButterKnife.bind(this).
 */
public final class PopularUsersHeaderView_ViewBinder implements ViewBinder<PopularUsersHeaderView> {
  @Override
  public Unbinder bind(Finder finder, PopularUsersHeaderView target, Object source) {
    return new PopularUsersHeaderViewUnbinder<>(target, finder, source);
  }
}
