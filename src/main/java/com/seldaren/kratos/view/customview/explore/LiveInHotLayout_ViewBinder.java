/*
 * ButterKnife ViewBinder for LiveInHotLayout: bind builds a LiveInHotLayoutUnbinder from the
 * finder, target and source and returns it.
 */
package com.seldaren.kratos.view.customview.explore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveInHotLayout_ViewBinder implements ViewBinder<LiveInHotLayout> {
  @Override public Unbinder bind(Finder finder, LiveInHotLayout target, Object source) {
    return new LiveInHotLayoutUnbinder<>(target, finder, source);
  }
}
