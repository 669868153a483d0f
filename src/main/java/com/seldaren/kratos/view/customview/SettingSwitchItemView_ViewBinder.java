/*
 * Butter Knife ViewBinder for SettingSwitchItemView: bind wraps the target, finder and source in a
 * new SettingSwitchItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingSwitchItemView_ViewBinder
    implements ViewBinder<SettingSwitchItemView> {
  @Override
  public Unbinder bind(Finder finder, SettingSwitchItemView target, Object source) {
    // Hands the target to its generated binding; the returned Unbinder releases those bindings.
    return new SettingSwitchItemViewBinding<>(target, finder, source);
  }
}
