/*
 * ButterKnife view binder for the fragment: bind passes the target, finder and source to a new
 * HappyBullGameFragmentUnbinder and returns it.
 */
package com.seldaren.kratos.game.happyBull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveHappyBullGameFragment_ViewBinder implements ViewBinder<LiveHappyBullGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveHappyBullGameFragment target, Object source) {
    return new HappyBullGameFragmentUnbinder<>(target, finder, source);
  }
}
