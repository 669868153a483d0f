/*
 * Binds LiveThemeActivity by returning a LiveThemeActivityBinding built from the target, finder
 * and source it receives.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeActivity_ViewBinder implements ViewBinder<LiveThemeActivity> {
  @Override
  public Unbinder bind(Finder finder, LiveThemeActivity target, Object source) {
    return new LiveThemeActivityBinding<>(target, finder, source);
  }
}
