/*
 * Returns a new FieldCenterItemViewBinder for each bind, built from the target view, the finder
 * and the source; the returned Unbinder is how those bindings are released.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when FieldCenterItemView calls ButterKnife.bind(this).
 */
public final class FieldCenterItemView_ViewBinder implements ViewBinder<FieldCenterItemView> {
  @Override
  public Unbinder bind(Finder finder, FieldCenterItemView target, Object source) {
    return new FieldCenterItemViewBinder<>(target, finder, source);
  }
}
