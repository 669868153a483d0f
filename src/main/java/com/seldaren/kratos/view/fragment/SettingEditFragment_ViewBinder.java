/*
 * Passes the target fragment, the view finder and the source to SettingEditFragmentBinding, whose
 * returned Unbinder later releases the bound views.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingEditFragment_ViewBinder implements ViewBinder<SettingEditFragment> {
  @Override
  public Unbinder bind(Finder finder, SettingEditFragment target, Object source) {
    return new SettingEditFragmentBinding<>(target, finder, source);
  }
}
