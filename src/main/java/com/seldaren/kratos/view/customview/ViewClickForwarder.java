/*
 * Click listener holding one RedPacketDialog; the clicked view is passed as the argument, so one
 * dialog can receive clicks from several views.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Forwards every click to the dialog's removeSnatchView.
 */
final class ViewClickForwarder implements View.OnClickListener {
  private final RedPacketDialog handler;

  private ViewClickForwarder(RedPacketDialog handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    handler.removeSnatchView(v);
  }

  public static View.OnClickListener create(RedPacketDialog handler) {
    return new ViewClickForwarder(handler);
  }
}
