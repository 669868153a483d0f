/*
 * Adapts CommentDialog to View.OnTouchListener: every touch is handed to the dialog's
 * onBackgroundTouch and its boolean is returned, where Android treats true as the event being
 * consumed.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.MotionEvent;
import android.view.View;

final class CommentDialogTouchListener implements View.OnTouchListener {
  private final CommentDialog dialog;

  private CommentDialogTouchListener(CommentDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return dialog.onBackgroundTouch(view, motionEvent);
  }

  public static View.OnTouchListener create(CommentDialog dialog) {
    return new CommentDialogTouchListener(dialog);
  }
}
