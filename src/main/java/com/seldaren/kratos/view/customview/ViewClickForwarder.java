package com.seldaren.kratos.view.customview;

import android.view.View;

/**
 * Forwards every click to the dialog's onClick, so the dialog has to tell the clicked views apart
 * by itself.
 */
final class ViewClickForwarder implements View.OnClickListener {
  private final RedPacketDialog handler;

  private ViewClickForwarder(RedPacketDialog handler) {
    this.handler = handler;
  }

  @Override
  public void onClick(View v) {
    handler.onClick(v);
  }

  public static View.OnClickListener create(RedPacketDialog handler) {
    return new ViewClickForwarder(handler);
  }
}
