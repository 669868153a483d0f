/*
 * Stateless focus listener shared as one static instance; it holds no dialog and passes each focus
 * change, view and flag, to the static onSearchInputFocusChange.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.view.View;

final class PrivateLiveSettingDialogFocusHandler implements View.OnFocusChangeListener {
  private static final PrivateLiveSettingDialogFocusHandler INSTANCE = new PrivateLiveSettingDialogFocusHandler();

  private PrivateLiveSettingDialogFocusHandler() {
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    PrivateLiveSettingDialog.onSearchInputFocusChange(view, hasFocus);
  }

  public static View.OnFocusChangeListener getInstance() {
    return INSTANCE;
  }
}
