/*
 * Passes ButterKnife's bind call to createBinding, which wraps target, finder and source in a
 * SettingFragmentBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingFragment_ViewBinder implements ViewBinder<SettingFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingFragment target, Object source) {
      return createBinding(finder, target, source);
  }

    public Unbinder createBinding(Finder finder, SettingFragment target, Object source) {
        return new SettingFragmentBinding<>(target, finder, source);
  }
}
