/*
 * Lets ButterKnife bind a WinnerListActivity: bind only delegates to createUnbinder, which builds
 * a new WinnerListActivityBinder on each call and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WinnerListActivity_ViewBinder implements ViewBinder<WinnerListActivity> {
  @Override
  public Unbinder bind(Finder finder, WinnerListActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, WinnerListActivity target, Object source) {
    return new WinnerListActivityBinder<>(target, finder, source);
  }
}
