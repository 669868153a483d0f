/*
 * Binds a GameStrategyFragment by returning a new GameStrategyFragmentBinding, built from target,
 * finder and source, as its Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameStrategyFragment_ViewBinder implements ViewBinder<GameStrategyFragment> {
  @Override
  public Unbinder bind(Finder finder, GameStrategyFragment target, Object source) {
    return new GameStrategyFragmentBinding<>(target, finder, source);
  }
}
