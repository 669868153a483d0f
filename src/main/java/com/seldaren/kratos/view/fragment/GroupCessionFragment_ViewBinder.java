/*
 * Binds a GroupCessionFragment by returning a new GroupCessionFragmentViewBinding, which the
 * fragment keeps as its Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupCessionFragment_ViewBinder implements ViewBinder<GroupCessionFragment> {
  @Override
  public Unbinder bind(Finder finder, GroupCessionFragment target, Object source) {
    return new GroupCessionFragmentViewBinding<>(target, finder, source);
  }
}
