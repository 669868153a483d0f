/*
 * Lets ButterKnife bind a LiveSelectCoverFragment: bind passes the target, finder and source to
 * LiveSelectCoverFragmentViewBinding and returns it as the Unbinder that onDestroyView calls.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LiveSelectCoverFragment.
 */
public final class LiveSelectCoverFragment_ViewBinder implements ViewBinder<LiveSelectCoverFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveSelectCoverFragment target, Object source) {
    return new LiveSelectCoverFragmentViewBinding<>(target, finder, source);
  }
}
