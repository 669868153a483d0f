/*
 * Dialog button listener that remembers a LiveNotifyView, a view, a position and a NotifyItem. On
 * click it passes them, together with the dialog and the pressed button index, to the notify
 * view's onConfirmEnter. The cancel counterpart is a shared instance with no captured state.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;
import android.view.View;

final class LiveNotifyDialogActionListener implements DialogInterface.OnClickListener {
  private final LiveNotifyView notifyView;
  private final View view;
  private final int position;
  private final LiveNotifyView.NotifyItem handler;

  private LiveNotifyDialogActionListener(LiveNotifyView notifyView, View view, int position,
                                         LiveNotifyView.NotifyItem handler) {
    this.notifyView = notifyView;
    this.view = view;
    this.position = position;
    this.handler = handler;
  }

  public static DialogInterface.OnClickListener create(LiveNotifyView notifyView, View view,
                                                       int position,
                                                       LiveNotifyView.NotifyItem handler) {
    return new LiveNotifyDialogActionListener(notifyView, view, position, handler);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is the button index the dialog reports; it is passed through unchanged for
    // onConfirmEnter to interpret.
    notifyView.onConfirmEnter(view, position, handler, dialog, which);
  }
}
