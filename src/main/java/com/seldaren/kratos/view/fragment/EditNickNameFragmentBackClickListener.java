/*
 * Relays a View click to EditNickNameFragment.onBackClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onBackClick. Only create builds one.
 */
final class EditNickNameFragmentBackClickListener implements View.OnClickListener {
  private final EditNickNameFragment fragment;

  private EditNickNameFragmentBackClickListener(EditNickNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onBackClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(EditNickNameFragment fragment) {
    return new EditNickNameFragmentBackClickListener(fragment);
  }
}
