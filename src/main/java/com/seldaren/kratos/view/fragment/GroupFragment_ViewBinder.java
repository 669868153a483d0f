/*
 * Binds a GroupFragment by returning a new GroupFragmentViewBinding, which serves as the Unbinder
 * released in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupFragment_ViewBinder implements ViewBinder<GroupFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupFragment target, Object source) {
    return new GroupFragmentViewBinding<>(target, finder, source);
  }
}
