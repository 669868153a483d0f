/*
 * Click listener tied to one LiveTaskDialog, kept in a final field, so the dialog stays reachable
 * for as long as the listener does.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

/**
 * Forwards every click, with its view, to LiveTaskDialog.onCloseClick.
 */
final class LiveTaskClickListener implements View.OnClickListener {
  private final LiveTaskDialog dialog;

  private LiveTaskClickListener(LiveTaskDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    dialog.onCloseClick(view);
  }

  /**
   * Outside code obtains a listener only through this factory, as the constructor is private.
   */
  public static View.OnClickListener create(LiveTaskDialog dialog) {
    return new LiveTaskClickListener(dialog);
  }

  private static View.OnClickListener newInstance(LiveTaskDialog dialog) {
    return new LiveTaskClickListener(dialog);
  }
}
