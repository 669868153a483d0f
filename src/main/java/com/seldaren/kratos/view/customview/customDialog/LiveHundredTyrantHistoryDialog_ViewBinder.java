/*
 * Supplies ButterKnife's binding for LiveHundredTyrantHistoryDialog: bind gives the target, finder
 * and source to a new LiveHundredTyrantHistoryDialogBinding and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveHundredTyrantHistoryDialog_ViewBinder implements ViewBinder<LiveHundredTyrantHistoryDialog> {

  public LiveHundredTyrantHistoryDialog_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, LiveHundredTyrantHistoryDialog target, Object source) {
    return new LiveHundredTyrantHistoryDialogBinding<>(target,finder,source);
  }
}
