package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code. Do not modify!
public final class LiveReceiverCoinDialog_ViewBinder implements ViewBinder<LiveReceiverCoinDialog> {
  @Override
  public Unbinder bind(Finder finder, LiveReceiverCoinDialog target, Object source) {
    return new LiveReceiverCoinDialogBinding<>(target, finder, source);
  }
}
