/*
 * ButterKnife binder for OdysseyItemView: bind builds an OdysseyItemBinding from the target,
 * finder and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OdysseyItemView_ViewBinder implements ViewBinder<OdysseyItemView> {
  @Override
  public Unbinder bind(Finder finder, OdysseyItemView target, Object source) {
    return new OdysseyItemBinding<OdysseyItemView>(target, finder, source);
  }
}
