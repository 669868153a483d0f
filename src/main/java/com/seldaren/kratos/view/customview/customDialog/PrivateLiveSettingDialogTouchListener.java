/*
 * Per-dialog touch listener: each touch on the registered view goes to that
 * PrivateLiveSettingDialog's onBackgroundTouch, and the returned boolean tells Android whether the
 * touch was consumed.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.MotionEvent;
import android.view.View;

final class PrivateLiveSettingDialogTouchListener implements View.OnTouchListener {
  private final PrivateLiveSettingDialog dialog;

  private PrivateLiveSettingDialogTouchListener(PrivateLiveSettingDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return dialog.onBackgroundTouch(view, motionEvent);
  }

  public static View.OnTouchListener create(PrivateLiveSettingDialog dialog) {
    return new PrivateLiveSettingDialogTouchListener(dialog);
  }
}
