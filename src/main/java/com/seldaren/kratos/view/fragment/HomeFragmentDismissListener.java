/*
 * Hooks a HomeFragment to a PopupWindow's dismiss event so the fragment can restore its more
 * button each time the popup closes.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.PopupWindow;

final class HomeFragmentDismissListener implements PopupWindow.OnDismissListener {
  private final HomeFragment fragment;

  private HomeFragmentDismissListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    // Runs on every dismiss, whatever closed the popup.
    fragment.resetMoreButton();
  }

  public static PopupWindow.OnDismissListener create(HomeFragment fragment) {
    return new HomeFragmentDismissListener(fragment);
  }

  private static PopupWindow.OnDismissListener newListener(HomeFragment fragment) {
    return new HomeFragmentDismissListener(fragment);
  }
}
