/*
 * Relays a View click to EditNickNameFragment.onPayClick and passes the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onPayClick. Only create builds one.
 */
final class EditNickNameFragmentPayClickListener implements View.OnClickListener {
  private final EditNickNameFragment fragment;

  private EditNickNameFragmentPayClickListener(EditNickNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onPayClick(arg0);
  }

  /**
   * Returns a new instance on each call; the fragment is not checked, so a null fails only once a
   * click arrives.
   */
  public static View.OnClickListener create(EditNickNameFragment fragment) {
    return new EditNickNameFragmentPayClickListener(fragment);
  }
}
