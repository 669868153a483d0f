package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to LiveBetGamePluginFragmentBinding; onDestroyView calls the Unbinder it
 * returns.
 */
public final class LiveBetGamePluginFragment_ViewBinder implements ViewBinder<LiveBetGamePluginFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveBetGamePluginFragment target, Object source) {
    return new LiveBetGamePluginFragmentBinding<>(target, finder, source);
  }
}
