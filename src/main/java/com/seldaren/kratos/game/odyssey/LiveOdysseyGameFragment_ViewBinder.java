/*
 * Implements ViewBinder for LiveOdysseyGameFragment by creating a new
 * LiveOdysseyGameFragmentBinder on each bind call, which is also the returned Unbinder.
 */
package com.seldaren.kratos.game.odyssey;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveOdysseyGameFragment_ViewBinder implements ViewBinder<LiveOdysseyGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveOdysseyGameFragment target, Object source) {
    return new LiveOdysseyGameFragmentBinder<>(target, finder, source);
  }
}
