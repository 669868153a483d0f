/*
 * Hides the private live setting fragment's mask when a popup window closes. It holds one fragment
 * reference and calls that fragment's hideMask from the dismiss callback.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.PopupWindow;


final class PrivateLiveSettingDismissListener implements PopupWindow.OnDismissListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingDismissListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.hideMask();
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static PopupWindow.OnDismissListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingDismissListener(fragment);
  }

  private static PopupWindow.OnDismissListener newInstance(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingDismissListener(fragment);
  }
}
