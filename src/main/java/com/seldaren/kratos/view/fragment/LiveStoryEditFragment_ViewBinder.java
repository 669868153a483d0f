/*
 * Returns a new LiveStoryEditBinding built from the target fragment, the finder and the source for
 * each bind call, and hands that binding back as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LiveStoryEditFragment.
 */
public final class LiveStoryEditFragment_ViewBinder implements ViewBinder<LiveStoryEditFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveStoryEditFragment target, Object source) {
    return new LiveStoryEditBinding<>(target, finder, source);
  }
}
