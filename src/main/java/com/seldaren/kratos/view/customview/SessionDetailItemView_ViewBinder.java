/*
 * Connects ButterKnife to SessionDetailItemView: bind passes the target, finder and source to a
 * new SessionDetailItemViewBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SessionDetailItemView_ViewBinder implements ViewBinder<SessionDetailItemView> {
  @Override
  public Unbinder bind(Finder finder, SessionDetailItemView target, Object source) {
    return new SessionDetailItemViewBinding<>(target, finder, source);
  }
}
