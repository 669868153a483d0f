/*
 * Turns a View click into a call to MessageFragment.onSearchClick, passing the clicked view
 * through unchanged. The constructor is private, so callers obtain instances from create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class MessageFragmentClickListener implements View.OnClickListener {
  private final MessageFragment fragment;

  private MessageFragmentClickListener(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onSearchClick(view);
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static View.OnClickListener create(MessageFragment fragment) {
    return new MessageFragmentClickListener(fragment);
  }

  private static View.OnClickListener newInstance(MessageFragment fragment) {
    return new MessageFragmentClickListener(fragment);
  }
}
