/*
 * Returns a new LiveTaskCenterFragmentBinding built from the fragment, finder and source for each
 * bind, and hands it back as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LiveTaskCenterFragment.
 */
public final class LiveTaskCenterFragment_ViewBinder implements ViewBinder<LiveTaskCenterFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveTaskCenterFragment target, Object source) {
    return new LiveTaskCenterFragmentBinding<>(target, finder, source);
  }
}
