/*
 * Forwards each touch on a view to CommentDialog.onEditTouch and returns that method's result, so
 * the dialog decides whether the event is consumed.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.MotionEvent;
import android.view.View;

final class CommentTouchListener implements View.OnTouchListener {
  private final CommentDialog dialog;

  private CommentTouchListener(CommentDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnTouchListener create(CommentDialog dialog) {
    return new CommentTouchListener(dialog);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return dialog.onEditTouch(v, event);
  }
}
