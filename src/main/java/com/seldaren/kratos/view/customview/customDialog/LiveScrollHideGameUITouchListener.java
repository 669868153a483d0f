package com.seldaren.kratos.view.customview.customDialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hands every touch event to the dialog's onTouch and returns its result, so the dialog decides
 * whether the event is consumed.
 */
final class LiveScrollHideGameUITouchListener implements View.OnTouchListener {
  private final LiveScrollHideGameUIDialog dialog;

  private LiveScrollHideGameUITouchListener(LiveScrollHideGameUIDialog dialog) {
    this.dialog = dialog;
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return dialog.onTouch(view, event);
  }

  public static View.OnTouchListener create(LiveScrollHideGameUIDialog dialog) {
    return new LiveScrollHideGameUITouchListener(dialog);
  }

  private static View.OnTouchListener newInstance(LiveScrollHideGameUIDialog dialog) {
    return new LiveScrollHideGameUITouchListener(dialog);
  }
}
