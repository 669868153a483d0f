/*
 * Adapts PrivateLiveSettingFragment's onConfirmClick to View.OnClickListener, so a view can be
 * wired to that handler through the static factory.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click to the fragment's onConfirmClick, holding the fragment while the view keeps this
 * listener.
 */
final class PrivateLiveSettingConfirmClickListener implements View.OnClickListener {
  private final PrivateLiveSettingFragment fragment;

  private PrivateLiveSettingConfirmClickListener(PrivateLiveSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onConfirmClick(view);
  }

  /**
   * Each call returns a new instance, so two views wired this way hold separate listeners that
   * both reach the same fragment.
   */
  public static View.OnClickListener create(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingConfirmClickListener(fragment);
  }

  private static View.OnClickListener createPrivate(PrivateLiveSettingFragment fragment) {
    return new PrivateLiveSettingConfirmClickListener(fragment);
  }
}
