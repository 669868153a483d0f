/*
 * Gives ButterKnife the binder for HomeFragment: bind returns a new HomeFragmentViewBinder, built
 * from the target, finder and source, as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragmentViewBinder<>(target, finder, source);
  }
}
