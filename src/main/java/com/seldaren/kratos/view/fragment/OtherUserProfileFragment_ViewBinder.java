/*
 * ButterKnife calls bind with the Finder and the source used to resolve views. Each call returns a
 * new OtherUserProfileFragmentViewBinder, the Unbinder that onDestroyView releases.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point that returns the view binding for OtherUserProfileFragment.
 */
public final class OtherUserProfileFragment_ViewBinder implements ViewBinder<OtherUserProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, OtherUserProfileFragment target, Object source) {
    return new OtherUserProfileFragmentViewBinder<>(target, finder, source);
  }
}
