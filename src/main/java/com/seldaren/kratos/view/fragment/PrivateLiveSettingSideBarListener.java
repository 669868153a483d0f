/*
 * Passes each letter the side bar reports as touched to the fragment's scrollToItem. The listener
 * holds the fragment for as long as the side bar keeps it.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.SideBar;

final class PrivateLiveSettingSideBarListener
    implements SideBar.OnTouchingLetterChangedListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingSideBarListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTouchingLetterChanged(String letter) {
    // The letter string is passed through as received, with no null or empty check.
    fragment.scrollToItem(letter);
  }

  public static SideBar.OnTouchingLetterChangedListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingSideBarListener(fragment);
  }

  private static SideBar.OnTouchingLetterChangedListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingSideBarListener(fragment);
  }
}
