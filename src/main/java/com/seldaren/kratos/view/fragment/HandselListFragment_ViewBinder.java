/*
 * Gives ButterKnife the binder for HandselListFragment: bind returns a new
 * HandselListFragmentViewBinding, built from the target, finder and source, as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HandselListFragment_ViewBinder implements ViewBinder<HandselListFragment> {
  @Override public Unbinder bind(Finder finder, HandselListFragment target, Object source) {
    return new HandselListFragmentViewBinding<>(target, finder, source);
  }
}
