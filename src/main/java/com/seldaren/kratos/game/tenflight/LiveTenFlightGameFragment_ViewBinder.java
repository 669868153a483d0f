/*
 * Butter Knife hook for the fragment: each bind call returns a new TenFlightViewBinder that wraps
 * the target, finder and source.
 */
package com.seldaren.kratos.game.tenflight;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveTenFlightGameFragment_ViewBinder implements ViewBinder<LiveTenFlightGameFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveTenFlightGameFragment target, Object source) {
    return new TenFlightViewBinder<>(target, finder, source);
  }
}
