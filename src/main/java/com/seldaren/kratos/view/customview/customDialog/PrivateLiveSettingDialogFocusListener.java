/*
 * One shared, stateless focus listener that routes every focus change to the static
 * PrivateLiveSettingDialog.onInputFocusChange, so it can be reused across views without holding
 * any reference.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveSettingDialogFocusListener implements View.OnFocusChangeListener {
  private static final PrivateLiveSettingDialogFocusListener INSTANCE = new PrivateLiveSettingDialogFocusListener();

  private PrivateLiveSettingDialogFocusListener() {
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    PrivateLiveSettingDialog.onInputFocusChange(view, hasFocus);
  }

  public static View.OnFocusChangeListener getInstance() {
    return INSTANCE;
  }
}
