package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards every click, with the clicked view, to BlackFragment.onBackClicked, holding the fragment
 * for as long as a view keeps this listener.
 */
final class BlackFragmentClickListener implements View.OnClickListener {
  private final BlackFragment fragment;

  private BlackFragmentClickListener(BlackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onBackClicked(view);
  }

  public static View.OnClickListener create(BlackFragment fragment) {
    return new BlackFragmentClickListener(fragment);
  }

  private static View.OnClickListener newInstance(BlackFragment fragment) {
    return new BlackFragmentClickListener(fragment);
  }
}
