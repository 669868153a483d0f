/*
 * ButterKnife binder for ExploreFragment: bind delegates to createUnbinder, which returns an
 * ExploreFragmentBinder built from target, finder and source as the fragment's Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreFragment_ViewBinder implements ViewBinder<ExploreFragment> {
  @Override
  public Unbinder bind(Finder finder, ExploreFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ExploreFragment target, Object source) {
    return new ExploreFragmentBinder<ExploreFragment>(target, finder, source);
  }
}
