/*
 * Connects the fragment to ButterKnife: bind wraps the target, finder and source in a
 * PrivateLiveSettingFragmentUnbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivateLiveSettingFragment_ViewBinder implements ViewBinder<PrivateLiveSettingFragment> {
  @Override
  public Unbinder bind(Finder finder, PrivateLiveSettingFragment target, Object source) {
    return new PrivateLiveSettingFragmentUnbinder<>(target, finder, source);
  }
}
