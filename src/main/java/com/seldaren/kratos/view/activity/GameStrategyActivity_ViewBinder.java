/*
 * Implements ButterKnife's ViewBinder for GameStrategyActivity by returning a
 * GameStrategyActivityBinder built from the target, finder and source; that object serves as the
 * Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameStrategyActivity_ViewBinder implements ViewBinder<GameStrategyActivity> {
  @Override
  public Unbinder bind(Finder finder, GameStrategyActivity target, Object source) {
    return new GameStrategyActivityBinder<>(target, finder, source);
  }
}
