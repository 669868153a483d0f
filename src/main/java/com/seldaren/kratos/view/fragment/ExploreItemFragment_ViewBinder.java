/*
 * ButterKnife binder for ExploreItemFragment: bind delegates to createUnbinder, which returns an
 * ExploreItemFragmentUnbinder made from target, finder and source as the fragment's Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreItemFragment_ViewBinder implements ViewBinder<ExploreItemFragment> {
  @Override
  public Unbinder bind(Finder finder, ExploreItemFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ExploreItemFragment target, Object source) {
    return new ExploreItemFragmentUnbinder<ExploreItemFragment>(target, finder, source);
  }
}
