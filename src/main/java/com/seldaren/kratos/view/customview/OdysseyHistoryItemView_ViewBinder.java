/*
 * ButterKnife binder for OdysseyHistoryItemView: bind passes the target, finder and source to a
 * new OdysseyHistoryItemBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OdysseyHistoryItemView_ViewBinder implements ViewBinder<OdysseyHistoryItemView> {
  @Override
  public Unbinder bind(Finder finder, OdysseyHistoryItemView target, Object source) {
    return new OdysseyHistoryItemBinding<OdysseyHistoryItemView>(target, finder, source);
  }
}
