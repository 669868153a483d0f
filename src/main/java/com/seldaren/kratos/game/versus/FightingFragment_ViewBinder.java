/*
 * ButterKnife ViewBinder for FightingFragment: bind hands its finder, target and source to
 * createUnbinder, which returns a FightingFragmentBinder built from them.
 */
package com.seldaren.kratos.game.versus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightingFragment_ViewBinder implements ViewBinder<FightingFragment> {
  @Override
  public Unbinder bind(Finder finder, FightingFragment target, Object source) {
    return createUnbinder(finder, target, source);
  }

  /**
   * Each call builds a new binder object.
   */
  public Unbinder createUnbinder(Finder finder, final FightingFragment target, Object source) {
    return new FightingFragmentBinder<>(target, finder, source);
  }
}
