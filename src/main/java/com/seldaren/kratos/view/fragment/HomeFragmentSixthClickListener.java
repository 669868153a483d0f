/*
 * Each create call builds a new click listener tied to the given HomeFragment; one listener may be
 * set on several views.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards a click to the fragment's onMeiLiTopClick and passes the view through.
 */
final class HomeFragmentSixthClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private HomeFragmentSixthClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view goes through as-is, so a listener shared by several views still passes on
    // the one that was clicked.
    fragment.onMeiLiTopClick(view);
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new HomeFragmentSixthClickListener(fragment);
  }

  private static View.OnClickListener newListener(HomeFragment fragment) {
    return new HomeFragmentSixthClickListener(fragment);
  }
}
