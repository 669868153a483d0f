/*
 * ButterKnife ViewBinder for AttitudeIconItemView: bind hands off to createUnbinder, which builds
 * an AttitudeIconItemViewBinder over the target, finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttitudeIconItemView_ViewBinder implements ViewBinder<AttitudeIconItemView> {
  @Override
  public Unbinder bind(Finder finder, AttitudeIconItemView target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, AttitudeIconItemView target,
      Object source) {
    return new AttitudeIconItemViewBinder<>(target, finder, source);
  }
}
