/*
 * ButterKnife binder for OtherSessionDetailItemView: bind creates an
 * OtherSessionDetailItemViewUnbinder from the target, finder and source and returns it.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OtherSessionDetailItemView_ViewBinder implements ViewBinder<OtherSessionDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, OtherSessionDetailItemView target, Object source) {
    return new OtherSessionDetailItemViewUnbinder<OtherSessionDetailItemView>(target, finder, source);
  }
}
