/*
 * Turns a view click into a call of onSureClick on the fragment given to create, passing the
 * clicked view through unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Forwards clicks, with the clicked view, to fragment.onSureClick. Only create builds one.
 */
final class EditNickNameFragmentSureClickListener implements View.OnClickListener {
  /**
   * Held strongly for the listener's lifetime, so the fragment stays reachable while a view keeps
   * this listener.
   */
  private final EditNickNameFragment fragment;

  private EditNickNameFragmentSureClickListener(EditNickNameFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View arg0) {
    fragment.onSureClick(arg0);
  }

  public static View.OnClickListener create(EditNickNameFragment fragment) {
    return new EditNickNameFragmentSureClickListener(fragment);
  }
}
