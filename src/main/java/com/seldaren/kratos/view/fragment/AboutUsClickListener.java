/*
 * Forwards a click to AboutUsFragment.onBackClicked, passing along the clicked view, so a fragment
 * method can serve as a View.OnClickListener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class AboutUsClickListener implements View.OnClickListener {
  /**
   * This is a strong reference, so the fragment stays reachable as long as this listener is
   * attached to a view.
   */
  private final AboutUsFragment fragment;

  private AboutUsClickListener(AboutUsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClicked(view);
  }

  public static View.OnClickListener create(AboutUsFragment fragment) {
    return new AboutUsClickListener(fragment);
  }

  private static View.OnClickListener newInstance(AboutUsFragment fragment) {
    return new AboutUsClickListener(fragment);
  }
}
