/*
 * Single shared touch listener with no state; each touch goes to the static
 * PrivateLiveSettingDialog.consumeTouch, whose boolean is returned, and Android treats true as the
 * event being consumed.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.MotionEvent;
import android.view.View;

final class PrivateLiveSettingDialogStaticTouchListener implements View.OnTouchListener {
  private static final PrivateLiveSettingDialogStaticTouchListener INSTANCE = new PrivateLiveSettingDialogStaticTouchListener();

  private PrivateLiveSettingDialogStaticTouchListener() {
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return PrivateLiveSettingDialog.consumeTouch(view, motionEvent);
  }

  public static View.OnTouchListener getInstance() {
    return INSTANCE;
  }
}
