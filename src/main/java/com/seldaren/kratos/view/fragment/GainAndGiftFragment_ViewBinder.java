/*
 * Gives ButterKnife its binder for GainAndGiftFragment: bind wraps the target, finder and source
 * in a GainAndGiftFragmentBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GainAndGiftFragment_ViewBinder implements ViewBinder<GainAndGiftFragment> {
  @Override
  public Unbinder bind(Finder finder, GainAndGiftFragment target, Object source) {
    return new GainAndGiftFragmentBinding<>(target, finder, source);
  }
}
