/*
 * Lets ButterKnife bind a LivePreviewFragment: bind passes the target, finder and source to
 * LivePreviewFragmentViewBinding and returns it as the Unbinder that onDestroyView later calls.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LivePreviewFragment.
 */
public final class LivePreviewFragment_ViewBinder implements ViewBinder<LivePreviewFragment> {
  @Override
  public Unbinder bind(Finder finder, LivePreviewFragment target, Object source) {
    return new LivePreviewFragmentViewBinding<>(target, finder, source);
  }
}
