/*
 * Forwards every View click to MusclemenFragment.onViewClick with the clicked view. The private
 * constructor leaves create as the way callers obtain a listener, and each call makes a new
 * instance bound to the given fragment.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class MusclemenFragmentClickListener implements View.OnClickListener {
  private final MusclemenFragment fragment;

  private MusclemenFragmentClickListener(MusclemenFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onViewClick(view);
  }

  public static View.OnClickListener create(MusclemenFragment fragment) {
    return new MusclemenFragmentClickListener(fragment);
  }

  private static View.OnClickListener newInstance(MusclemenFragment fragment) {
    return new MusclemenFragmentClickListener(fragment);
  }
}
