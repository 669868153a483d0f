/*
 * Links ButterKnife to the invitation dialog: bind() passes the target, the finder and the source
 * to a FightInvitedHandlerDialogBinder and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FightInvitedHandlerDialog_ViewBinder implements ViewBinder<FightInvitedHandlerDialog> {
  @Override
  public Unbinder bind(Finder finder, FightInvitedHandlerDialog target, Object source) {
    return new FightInvitedHandlerDialogBinder<>(target, finder, source);
  }
}
