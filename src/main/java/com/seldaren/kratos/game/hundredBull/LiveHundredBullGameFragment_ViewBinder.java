/*
 * ButterKnife binder for the fragment: bind passes target, finder and source to a new
 * LiveHundredBullGameFragmentBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.game.hundredBull;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveHundredBullGameFragment_ViewBinder implements ViewBinder<LiveHundredBullGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveHundredBullGameFragment target, Object source) {
    return new LiveHundredBullGameFragmentBinder<>(target, finder, source);
  }
}
