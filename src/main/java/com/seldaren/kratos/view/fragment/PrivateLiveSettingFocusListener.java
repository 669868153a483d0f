/*
 * Sends each focus change of the view it is set on to the fragment's onPwFocusChanged, with the
 * view and whether it gained or lost focus. The fragment stays referenced while the view keeps
 * this listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class PrivateLiveSettingFocusListener implements View.OnFocusChangeListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingFocusListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    fragment.onPwFocusChanged(view, hasFocus);
  }

  public static View.OnFocusChangeListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingFocusListener(fragment);
  }

  private static View.OnFocusChangeListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingFocusListener(fragment);
  }
}
