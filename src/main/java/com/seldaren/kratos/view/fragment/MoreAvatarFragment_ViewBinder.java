/*
 * ButterKnife calls bind with the Finder and the source it resolves views from. Each call builds a
 * new MoreAvatarFragmentBinding, which is the Unbinder the fragment keeps and releases in
 * onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for MoreAvatarFragment.
 */
public final class MoreAvatarFragment_ViewBinder implements ViewBinder<MoreAvatarFragment> {
  @Override
  public Unbinder bind(Finder finder, MoreAvatarFragment target, Object source) {
    return new MoreAvatarFragmentBinding<>(target, finder, source);
  }
}
