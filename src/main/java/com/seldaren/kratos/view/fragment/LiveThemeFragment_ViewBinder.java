/*
 * Returns a new LiveThemeFragmentBinding built from the fragment, finder and source for each bind,
 * and hands it back as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for LiveThemeFragment.
 */
public final class LiveThemeFragment_ViewBinder implements ViewBinder<LiveThemeFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveThemeFragment target, Object source) {
    return new LiveThemeFragmentBinding<>(target, finder, source);
  }
}
