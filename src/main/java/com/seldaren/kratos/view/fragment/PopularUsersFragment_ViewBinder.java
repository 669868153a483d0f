/*
 * Connects ButterKnife to PopularUsersFragment: bind passes target, finder and source to a new
 * PopularUsersFragmentViewBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopularUsersFragment_ViewBinder implements ViewBinder<PopularUsersFragment> {
  @Override
  public Unbinder bind(Finder finder, PopularUsersFragment target, Object source) {
    return new PopularUsersFragmentViewBinder<>(target, finder, source);
  }
}
