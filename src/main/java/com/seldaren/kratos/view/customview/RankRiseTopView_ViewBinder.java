/*
 * ButterKnife view binder for RankRiseTopView. bind forwards to createUnbinder, which builds a
 * RankRiseTopViewUnbinder from the target, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RankRiseTopView_ViewBinder implements ViewBinder<RankRiseTopView> {
  @Override
  public Unbinder bind(Finder finder, RankRiseTopView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, RankRiseTopView target, Object source) {
    return new RankRiseTopViewUnbinder<>(target, finder, source);
  }
}
