/*
 * Routes each click on the view it is set on to the fragment's onBackClick, passing the clicked
 * view. The listener keeps a strong reference to the fragment while it is registered.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class PrivateLiveSettingBackClickListener implements View.OnClickListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingBackClickListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClick(view);
  }

  public static View.OnClickListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingBackClickListener(fragment);
  }

  private static View.OnClickListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingBackClickListener(fragment);
  }
}
