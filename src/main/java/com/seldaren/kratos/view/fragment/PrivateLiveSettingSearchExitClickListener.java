/*
 * Forwards each click on the view it is set on to the fragment's onSearchExit, passing the clicked
 * view. The fragment stays referenced while the listener is registered.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class PrivateLiveSettingSearchExitClickListener implements View.OnClickListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingSearchExitClickListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSearchExit(view);
  }

  public static View.OnClickListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingSearchExitClickListener(fragment);
  }

  private static View.OnClickListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingSearchExitClickListener(fragment);
  }
}
