/*
 * ButterKnife ViewBinder for ExploreItemLayout: bind builds an ExploreItemLayoutUnbinder from the
 * finder, target view and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.explore;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExploreItemLayout_ViewBinder implements ViewBinder<ExploreItemLayout> {
  @Override public Unbinder bind(Finder finder, ExploreItemLayout target, Object source) {
    return new ExploreItemLayoutUnbinder<>(target, finder, source);
  }
}
