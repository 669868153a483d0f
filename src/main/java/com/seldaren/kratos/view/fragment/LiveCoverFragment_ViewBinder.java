package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to LiveCoverFragmentBinding; onDestroyView calls the Unbinder it returns.
 */
public final class LiveCoverFragment_ViewBinder implements ViewBinder<LiveCoverFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveCoverFragment target, Object source) {
    return new LiveCoverFragmentBinding<>(target, finder, source);
  }
}
