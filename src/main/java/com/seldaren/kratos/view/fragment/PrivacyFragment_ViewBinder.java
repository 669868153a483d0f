package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects ButterKnife to PrivacyFragment: bind passes target, finder and source to a new
 * PrivacyFragmentViewBinder and returns it as the Unbinder.
 */
public final class PrivacyFragment_ViewBinder implements ViewBinder<PrivacyFragment> {
  @Override
  public Unbinder bind(Finder finder, PrivacyFragment target, Object source) {
    return new PrivacyFragmentViewBinder<>(target, finder, source);
  }
}
