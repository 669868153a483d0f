/*
 * Wraps an AvatarFragment, a Banner and a label into one click listener. On each click it forwards
 * all three, plus the clicked view, to the fragment's onBannerClicked, so each listener carries
 * the banner and label it was built with.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

import com.seldaren.kratos.data.api.response.Banner;

final class AvatarFragmentBannerClickListener implements View.OnClickListener {
  private final AvatarFragment fragment;

  private final Banner banner;

  private final String label;

  private AvatarFragmentBannerClickListener(AvatarFragment fragment, Banner banner, String label) {
    this.fragment = fragment;
    this.banner = banner;
    this.label = label;
  }

  @Override
  public void onClick(View view) {
    fragment.onBannerClicked( banner, label,  view);
  }

  /**
   * Listeners are obtained through this factory because the constructor is private.
   */
  public static View.OnClickListener create(AvatarFragment fragment, Banner banner, String label) {
      return  new AvatarFragmentBannerClickListener(fragment, banner, label);
  }

  private static View.OnClickListener newListener(AvatarFragment fragment, Banner banner, String label) {
      return  new AvatarFragmentBannerClickListener(fragment, banner, label);
  }
}
