/*
 * Butter Knife binder for the screenshot panel holder: bind forwards to bindScreenShots, which
 * returns a ScreenShotsViewBinding built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveShareFragment$ScreenShotsView_ViewBinder implements ViewBinder<LiveShareFragment.ScreenShotsView> {
  @Override
  public Unbinder bind(Finder finder, LiveShareFragment.ScreenShotsView target, Object source) {
    return bindScreenShots(finder, target, source);
  }

  public Unbinder bindScreenShots(Finder finder, LiveShareFragment.ScreenShotsView target, Object source) {
    return new ScreenShotsViewBinding<>(target, finder, source);
  }
}
