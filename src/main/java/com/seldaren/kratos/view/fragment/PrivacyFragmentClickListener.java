/*
 * Sends each click on the view it is attached to into the fragment's onBackClicked, passing the
 * clicked view. The listener keeps the fragment reachable while the view holds it.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class PrivacyFragmentClickListener implements View.OnClickListener {
  private final PrivacyFragment fragment;

  private PrivacyFragmentClickListener(PrivacyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClicked(view);
  }

  public static View.OnClickListener create(PrivacyFragment fragment) {
    return new PrivacyFragmentClickListener(fragment);
  }

  private static View.OnClickListener createPrivate(PrivacyFragment fragment) {
    return new PrivacyFragmentClickListener(fragment);
  }
}
