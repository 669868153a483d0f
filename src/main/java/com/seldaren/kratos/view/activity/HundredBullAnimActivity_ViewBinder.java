/*
 * Implements ButterKnife's ViewBinder for HundredBullAnimActivity by returning a
 * HundredBullAnimActivityBinder built from the target, finder and source.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HundredBullAnimActivity_ViewBinder implements ViewBinder<HundredBullAnimActivity> {
  @Override
  public Unbinder bind(Finder finder, HundredBullAnimActivity target, Object source) {
    return new HundredBullAnimActivityBinder<>(target, finder, source);
  }
}
