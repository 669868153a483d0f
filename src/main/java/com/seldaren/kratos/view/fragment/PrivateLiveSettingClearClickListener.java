/*
 * Routes each click on the view it is set on to the fragment's onClearClick, passing the clicked
 * view. The listener keeps a strong reference to the fragment for as long as it is registered.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class PrivateLiveSettingClearClickListener implements View.OnClickListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingClearClickListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onClearClick(view);
  }

  public static View.OnClickListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingClearClickListener(fragment);
  }

  private static View.OnClickListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingClearClickListener(fragment);
  }
}
