/*
 * Binds a GameRulesFragment by returning a new GameRulesFragmentBinding, built from target, finder
 * and source, as its Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameRulesFragment_ViewBinder implements ViewBinder<GameRulesFragment> {
  @Override
  public Unbinder bind(Finder finder, GameRulesFragment target, Object source) {
    return new GameRulesFragmentBinding<>(target, finder, source);
  }
}
