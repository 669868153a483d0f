/*
 * Supplies the ButterKnife view binder for DiscoverFragment; bind returns a new
 * DiscoverFragmentViewBinding built from target, finder and source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DiscoverFragment_ViewBinder implements ViewBinder<DiscoverFragment> {
  @Override
  public Unbinder bind(Finder finder, DiscoverFragment target, Object source) {
    return new DiscoverFragmentViewBinding<>(target, finder, source);
  }
}
